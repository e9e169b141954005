/*
 * Tells shared code which mod loader it is built for; getCurrentTarget always returns the fixed
 * string "neoforge".
 */
package architectury_inject_sculk_and_scavenge_common_dfa8f22d5ec142d5a0613bf5b8b552a0_607d23f9b4be0096c4728cba26daa71fa8d8f6151257b348fa719ebbe9642cf3sculk_and_scavengecommon1041211devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}

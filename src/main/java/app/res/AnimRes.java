/*
 * Holds animation ids as public static int fields, ascending in declaration order from 2130771980
 * to 2130772029. Being non-final, they are not compile-time constants.
 */
package app.res;

public final class AnimRes {

    public static int bottom_in = 2130771980;

    public static int bottom_out = 2130771981;

    public static int enter_from_bottom = 2130772000;

    public static int enter_from_left = 2130772001;

    public static int enter_from_right = 2130772002;

    public static int exit_to_bottom = 2130772003;

    public static int exit_to_left = 2130772004;

    public static int exit_to_right = 2130772005;

    public static int splash_activity_fade_out = 2130772029;
}

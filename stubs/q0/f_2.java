// Stand-in for the game library (obfuscated, can't be had): the static access points to graphics,
// input, files and GL. The wallpaper backend in r0 sets them.
package q0;

public class f_2 {
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static Gl h;
}

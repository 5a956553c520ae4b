/*
 * Exposes thirteen int constants as one public static final array whose elements stay writable.
 */
package styles;

public abstract class StyleIds {

	public static final int[] ids = new int[]{16843071, 16843072, 2130968766, 2130968767, 2130968768, 2130968772, 2130968773, 2130968776, 2130968943, 2130968944, 2130968946, 2130968947, 2130968949};
}

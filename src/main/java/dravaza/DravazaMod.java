/*
 * An empty class that only carries the "dravaza" mod id.
 */
package dravaza;

import net.minecraftforge.fml.common.Mod;

@Mod("dravaza")
public class DravazaMod {
}

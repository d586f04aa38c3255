// Stand-in for the game: a key binding with counted presses and a held state.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    /** The bindings the game knows, added by ClientRegistry.registerKeyBinding. */
    public static final List<KeyBinding> known = new ArrayList<>();
    private final int keyCode;
    private int pressTime;
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }

    public boolean func_151470_d() {
        return pressed;
    }

    /** The game's side: the key with this code goes down (one more press) or up. */
    public static void setKeyDown(int keyCode, boolean down) {
        for (KeyBinding binding : known) {
            if (binding.keyCode == keyCode) {
                binding.pressed = down;
                if (down) {
                    binding.pressTime++;
                }
            }
        }
    }
}

package app.render;

/**
 * The widget pet as GameActions.loadPet reads it from "glass_play" (after decay): startValue is
 * food (pet_food), endValue fun (pet_fun), progress energy (pet_energy), all 0..100; value is the
 * experience (pet_xp), enabled whether it sleeps (pet_sleep), message the current reaction
 * (pet_react) and timestamp when that reaction ends (pet_until).
 */
public final class PetState {
    public float startValue;
    public float endValue;
    public float progress;
    public int value;
    public boolean enabled;
    public String message = "";
    public long timestamp;
}

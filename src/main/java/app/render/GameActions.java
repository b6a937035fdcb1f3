/*
 * Runs the state changes behind a set of small games and widgets (a virtual pet, a coin flip, a
 * mood cycle, a tip counter, an answer picker, a three-lane dodge game and tic-tac-toe), all kept
 * in the "glass_play" SharedPreferences. applyAction sends an action string to one branch. That
 * branch reads the stored state, changes it and writes it back with apply(), so no game state is
 * held in memory between calls. Pet actions go through loadPet, which applies decay for the time
 * since the last save before the action runs. Tic-tac-toe uses findWinningLine to score the board
 * and findWinningCell to choose the computer's reply.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class GameActions {
    /**
     * Mood labels in cycle order; the "mood" action uses this list's size as its modulus, so
     * adding an entry lengthens the cycle.
     */
    public static final List SENTIMENT_LABELS = ArrayUtil.listOf(new KeyValue[]{new KeyValue("sentiment_very_satisfied", "Great"),
            new KeyValue("sentiment_satisfied", "Good"), new KeyValue("sentiment_neutral", "Okay"),
            new KeyValue("sentiment_dissatisfied", "Low"), new KeyValue("sentiment_very_dissatisfied", "Rough")});
    /**
     * applyAction does not read this list; the "tip" action only advances a stored counter.
     */
    public static final List TIPS = ArrayUtil.listOf(new KeyValue[]{new KeyValue("Write down one thing you're grateful for", "Gratitude"),
            new KeyValue("Tidy one small thing", "Clear space"), new KeyValue("Send a kind message to someone", "Connect"),
            new KeyValue("Finish one tiny task", "Momentum"), new KeyValue("Learn one new word today", "Curious"),
            new KeyValue("Plan tomorrow in three lines", "Focus"), new KeyValue("Clear one old notification", "Calm phone"),
            new KeyValue("Take a photo of something beautiful", "Notice"), new KeyValue("Call someone you miss", "Connect"),
            new KeyValue("Try a new playlist", "Fresh ears")});
    /**
     * The "ask" action picks one of these at random and stores it as the answer string.
     */
    public static final List ANSWERS = ArrayUtil.listOf(new String[]{"Yes", "No", "Maybe", "Ask again", "Definitely", "Not now",
            "Go for it", "Wait a bit", "Trust it", "Unclear"});
    // Rows, columns and diagonals of the 3x3 tic-tac-toe board
    public static final int[][] WIN_LINES = {
            {0, 1, 2}, {3, 4, 5}, {6, 7, 8},
            {0, 3, 6}, {1, 4, 7}, {2, 5, 8},
            {0, 4, 8}, {2, 4, 6}};

    /**
     * Scans WIN_LINES in order and returns the first line whose three cells hold the same mark
     * other than '.', as a KeyValue of that mark and the line's index array. It returns null when
     * no line is complete, including on an empty board. Example: "xxx......" gives ('x', {0,1,2}).
     */
    public static KeyValue findWinningLine(char[] board) {
        for (int[] line : WIN_LINES) {
            char c = board[line[0]];
            if (c != '.' && c == board[line[1]] && c == board[line[2]]) {
                return new KeyValue(Character.valueOf(c), line);
            }
        }
        return null;
    }

    /**
     * Tries each candidate cell by placing c, checking for a win by c and then resetting the cell
     * to '.'. The cells must therefore list only empty squares, or a filled one would be wiped. It
     * returns the first winning cell in list order, or null. Example: board "oo.......", cells [2,
     * ...] and c 'o' return 2.
     */
    public static final Integer findWinningCell(ArrayList cells, char[] board, char c) {
        int size = cells.size();
        for (int i = 0; i < size; i++) {
            int intValue = ((Number) cells.get(i)).intValue();
            board[intValue] = c;
            KeyValue winningLine = findWinningLine(board);
            boolean z = winningLine != null && ((Character) winningLine.key).charValue() == c;
            board[intValue] = '.';
            if (z) {
                return Integer.valueOf(intValue);
            }
        }
        return null;
    }

    /**
     * Handles one action string; a string that matches no branch changes nothing.
     */
    public static void applyAction(Context context, String str) {
        // z serves as both the coin result and the dodge game's game-over flag.
        boolean z = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences("glass_play", 0);
        // For pet actions, loadPet applies decay first, and the save below stores a fresh pet_t so
        // the same elapsed time is not decayed again on the next load.
        if (SetUtil.setOf(new String[]{"feed", "petplay", "petpat", "petsleep"}).contains(str)) {
            PetState pet = loadPet(context);
            long now = System.currentTimeMillis();
            switch (str) {
                case "feed":
                    // pet.enabled is saved as pet_sleep; a sleeping pet only answers "zzz" and its
                    // stats stay unchanged.
                    if (pet.enabled) {
                        pet.message = "zzz";
                    } else if (pet.startValue > 95.0f) {
                        pet.message = "full";
                    } else {
                        float food = pet.startValue + 35.0f;
                        pet.startValue = !(food > 100.0f) ? food : 100.0f;
                        pet.value += 5;
                        pet.message = "yum";
                    }
                    // Every pet reaction stays visible for 25 seconds, because loadPet clears the
                    // message once this time has passed.
                    pet.timestamp = now + 25000;
                    break;
                case "petplay":
                    if (pet.enabled) {
                        pet.message = "zzz";
                        pet.timestamp = now + 25000;
                        break;
                    } else if (pet.progress < 15.0f) {
                        pet.message = "tired";
                        pet.timestamp = now + 25000;
                        break;
                    } else {
                        float playFun = pet.endValue + 30.0f;
                        pet.endValue = !(playFun > 100.0f) ? playFun : 100.0f;
                        float energy = pet.progress - 12.0f;
                        pet.progress = energy < 0.0f ? 0.0f : energy;
                        float food = pet.startValue - 4.0f;
                        pet.startValue = !(food < 0.0f) ? food : 0.0f;
                        pet.value += 8;
                        pet.message = "play";
                        pet.timestamp = now + 25000;
                        break;
                    }
                case "petpat":
                    if (pet.enabled) {
                        pet.message = "zzz";
                    } else {
                        float patFun = pet.endValue + 10.0f;
                        pet.endValue = !(patFun > 100.0f) ? patFun : 100.0f;
                        pet.value += 2;
                        pet.message = "love";
                    }
                    pet.timestamp = now + 25000;
                    break;
                case "petsleep":
                    // Toggles sleep; waking the pet by hand shows "wake".
                    boolean z2 = true ^ pet.enabled;
                    pet.enabled = z2;
                    pet.message = z2 ? "zzz" : "wake";
                    pet.timestamp = now + 25000;
                    break;
                default:
                    break;
            }
            // Saves every pet field together with pet_t, the timestamp that loadPet measures decay
            // from.
            SharedPreferences.Editor editor = context.getSharedPreferences("glass_play", 0).edit();
            editor.putFloat("pet_food", pet.startValue);
            editor.putFloat("pet_fun", pet.endValue);
            editor.putFloat("pet_energy", pet.progress);
            editor.putInt("pet_xp", pet.value);
            editor.putBoolean("pet_sleep", pet.enabled);
            editor.putString("pet_react", pet.message);
            editor.putLong("pet_until", pet.timestamp);
            editor.putLong("pet_t", System.currentTimeMillis());
            editor.apply();
            return;
        }
        if (str.equals("flip")) {
            SharedPreferences.Editor editor2 = sharedPreferences.edit();
            // coin_h is stored as true when the draw from the range 0..1 is 0.
            if (MathUtils2.randomIn(new IntProgressionRange(0, 1, 1)) == 0) {
                z = true;
            }
            editor2.putBoolean("coin_h", z);
            editor2.apply();
            return;
        }
        if (str.equals("mood")) {
            SharedPreferences.Editor editor3 = sharedPreferences.edit();
            // Cycles through the SENTIMENT_LABELS indices. With five labels and the default of 1,
            // the first press stores 2, and index 4 wraps to 0.
            editor3.putInt("mood", (sharedPreferences.getInt("mood", 1) + 1) % SENTIMENT_LABELS.size());
            editor3.apply();
            return;
        }
        if (str.equals("tip")) {
            SharedPreferences.Editor editor5 = sharedPreferences.edit();
            // The counter only grows here; nothing wraps it.
            editor5.putInt("tip", sharedPreferences.getInt("tip", 0) + 1);
            editor5.apply();
            return;
        }
        if (str.equals("ask")) {
            SharedPreferences.Editor editor4 = sharedPreferences.edit();
            editor4.putString("ans", (String) ArgList.randomElement(ANSWERS));
            editor4.apply();
            return;
        }
        // Dodge game: "gs", "grun" and "gjump" keep the current lane and only advance the board
        // one step.
        if (SetUtil.setOf(new String[]{"gl", "gr", "gs", "g0", "g1", "g2", "grun", "gjump"}).contains(str)) {
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("glass_play", 0);
            // After a crash, the next game action only resets the board, the score and the middle
            // lane, keeping d_best; the board does not advance on that tap.
            if (sharedPreferences2.getBoolean("d_over", false)) {
                SharedPreferences.Editor editor6 = sharedPreferences2.edit();
                editor6.putBoolean("d_over", false);
                editor6.putString("d_board", "...............");
                editor6.putInt("d_score", 0);
                editor6.putInt("d_lane", 1);
                editor6.putBoolean("d_started", true);
                editor6.apply();
                return;
            }
            // Board of 5 rows by 3 lanes; new obstacles enter at row 0, the player sits in row 4
            String savedBoard = sharedPreferences2.getString("d_board", "...............");
            char[] charArray = Strings.sanitize(savedBoard != null ? savedBoard : "...............").toCharArray();
            int i = sharedPreferences2.getInt("d_lane", 1);
            switch (str) {
                case "g0":
                    i = 0;
                    break;
                case "g1":
                    i = 1;
                    break;
                case "g2":
                    i = 2;
                    break;
                case "gl":
                    i--;
                    break;
                case "gr":
                    i++;
                    break;
                default:
                    break;
            }
            // Clamping keeps the lane in 0..2, so "gl" in lane 0 or "gr" in lane 2 leaves the
            // player where they are.
            int lane = MathUtils2.clamp(i, 0, 2);
            // Shifts every row down by one, starting at the bottom so that each row is copied
            // before it is overwritten; the old content of row 4 is dropped.
            for (int i2 = 4; i2 > 0; i2--) {
                for (int i3 = 0; i3 < 3; i3++) {
                    int i4 = (i2 * 3) + i3;
                    charArray[i4] = charArray[i4 - 3];
                }
            }
            char[] newRow = {'.', '.', '.'};
            int roll = MathUtils2.randomIn(new IntProgressionRange(0, 99, 1));
            // Sets the rock count for the new row: a roll of 0–29 gives none, 30–79 one and 80–99
            // two, so at least one lane stays open. Example: a roll of 45 gives one rock.
            int i5 = roll < 30 ? 0 : roll < 80 ? 1 : 2;
            List lanes = ArgList.toMutableList(new IntProgressionRange(0, 2, 1));
            // Shuffling and then taking the first i5 lanes puts the rocks in distinct random
            // lanes.
            Collections.shuffle(lanes);
            Iterator it = ArgList.take(i5, lanes).iterator();
            while (it.hasNext()) {
                newRow[((Number) it.next()).intValue()] = 'r';
            }
            // When a second draw is below 35, a gem 'g' goes into one of the lanes left empty,
            // chosen at random.
            if (MathUtils2.randomIn(new IntProgressionRange(0, 99, 1)) < 35) {
                IntStepRange laneRange = new IntProgressionRange(0, 2, 1);
                ArrayList arrayList = new ArrayList();
                Iterator it2 = laneRange.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (newRow[((Number) next).intValue()] == '.') {
                        arrayList.add(next);
                    }
                }
                Object picked;
                if (arrayList.isEmpty()) {
                    picked = null;
                } else {
                    picked = ArgList.elementAt(RandomHolder.random.nextInt(arrayList.size()), arrayList);
                }
                Number number = (Integer) picked;
                if (number != null) {
                    newRow[number.intValue()] = 'g';
                }
            }
            // The new row is written into row 0 only after the shift, so it is not copied downward
            // in the same step.
            for (int i6 = 0; i6 < 3; i6++) {
                charArray[i6] = newRow[i6];
            }
            // Each step scores 1. The player's cell is index 12 + lane in row 4 (lane 2 is cell
            // 14). A gem there adds 5 more and is removed; a rock there ends the game.
            int i7 = sharedPreferences2.getInt("d_score", 0) + 1;
            int i8 = lane + 12;
            if (charArray[i8] == 'g') {
                i7 += 5;
                charArray[i8] = '.';
            } else if (charArray[i8] == 'r') {
                z = true;
            }
            // The best score is updated on the crash step too, so the final score counts.
            int best = Math.max(sharedPreferences2.getInt("d_best", 0), i7);
            SharedPreferences.Editor editor7 = sharedPreferences2.edit();
            editor7.putString("d_board", new String(charArray));
            editor7.putInt("d_lane", lane);
            editor7.putInt("d_score", i7);
            editor7.putInt("d_best", best);
            editor7.putBoolean("d_over", z);
            editor7.putBoolean("d_started", true);
            editor7.apply();
            return;
        }
        // Tic-tac-toe: "ttr" resets the board, and "tt" followed by a cell index 0–8 plays 'x'
        // there, after which the computer answers with 'o'.
        if (str.startsWith("tt")) {
            String strRemovePrefix = Strings.removePrefix(str, "tt");
            SharedPreferences sharedPreferences3 = context.getSharedPreferences("glass_play", 0);
            String savedBoard = sharedPreferences3.getString("t_board", ".........");
            char[] charArray2 = (savedBoard == null ? "........." : savedBoard).toCharArray();
            // finished is true when a line is complete or no cell is empty. Any action on a
            // finished board falls through to the reset below.
            boolean finished = true;
            if (findWinningLine(charArray2) == null) {
                for (char c2 : charArray2) {
                    if (c2 == '.') {
                        finished = false;
                        break;
                    }
                }
            }
            if (!strRemovePrefix.equals("r") && !finished) {
                Integer intOrNull = StringNumbers.toIntOrNull(strRemovePrefix);
                // A move that is not a number, is outside 0–8 or names an occupied cell returns
                // without saving anything.
                if (intOrNull != null && intOrNull.intValue() >= 0 && intOrNull.intValue() < 9 && charArray2[intOrNull.intValue()] == '.') {
                    charArray2[intOrNull.intValue()] = 'x';
                    KeyValue winningLine = findWinningLine(charArray2);
                    Character ch = winningLine != null ? (Character) winningLine.key : null;
                    // The computer moves only when the player has not just won and a cell is free;
                    // the break limits it to one move.
                    if (ch == null) {
                        for (char c2 : charArray2) {
                            if (c2 == '.') {
                                ArrayList freeCells = new ArrayList();
                                Iterator it3 = MathUtils2.rangeOf(0, 9).iterator();
                                while (it3.hasNext()) {
                                    Object next2 = it3.next();
                                    if (charArray2[((Number) next2).intValue()] == '.') {
                                        freeCells.add(next2);
                                    }
                                }
                                // Win if possible, usually block the player, then prefer centre and corners
                                Number cellOrNull = findWinningCell(freeCells, charArray2, 'o');
                                if (cellOrNull == null) {
                                    Number blockCell = findWinningCell(freeCells, charArray2, 'x');
                                    // Example: if 'o' cannot win and 'x' threatens cell 5, 'o'
                                    // blocks at 5 when the draw is under 90. Otherwise it moves on
                                    // to the centre, taken when a draw is under 80, and then to
                                    // the corners, with no second try at blocking.
                                    if (blockCell != null && MathUtils2.randomIn(new IntProgressionRange(0, 99, 1)) < 90) {
                                        cellOrNull = blockCell;
                                    } else if (freeCells.contains(4) && MathUtils2.randomIn(new IntProgressionRange(0, 99, 1)) < 80) {
                                        cellOrNull = 4;
                                    } else {
                                        // Picks a random free corner; when no corner is free, it
                                        // falls back to any random free cell.
                                        ArrayList corners = new ArrayList();
                                        int size = freeCells.size();
                                        for (int k = 0; k < size; k++) {
                                            Object cell = freeCells.get(k);
                                            if (SetUtil.setOf(new Integer[]{0, 2, 6, 8}).contains(((Number) cell).intValue())) {
                                                corners.add(cell);
                                            }
                                        }
                                        Object corner;
                                        if (corners.isEmpty()) {
                                            corner = null;
                                        } else {
                                            corner = ArgList.elementAt(RandomHolder.random.nextInt(corners.size()), corners);
                                        }
                                        Number cornerCell = (Integer) corner;
                                        cellOrNull = cornerCell != null ? cornerCell : (Number) ArgList.randomElement(freeCells);
                                    }
                                }
                                charArray2[cellOrNull.intValue()] = 'o';
                                KeyValue winningLine2 = findWinningLine(charArray2);
                                ch = winningLine2 != null ? (Character) winningLine2.key : null;
                                break;
                            }
                        }
                    }
                    SharedPreferences.Editor editor8 = sharedPreferences3.edit();
                    editor8.putString("t_board", new String(charArray2));
                    // An 'x' win adds to t_w, an 'o' win adds to t_l, and a full board with no
                    // winner adds to t_d; otherwise only the board is saved. Each result is
                    // counted once, because the next action on a finished board resets it.
                    if (ch == null || ch.charValue() != 'x') {
                        if (ch != null && ch.charValue() == 'o') {
                            editor8.putInt("t_l", sharedPreferences3.getInt("t_l", 0) + 1);
                        } else {
                            for (char c2 : charArray2) {
                                if (c2 == '.') {
                                    editor8.apply();
                                    return;
                                }
                            }
                            editor8.putInt("t_d", sharedPreferences3.getInt("t_d", 0) + 1);
                        }
                    } else {
                        editor8.putInt("t_w", sharedPreferences3.getInt("t_w", 0) + 1);
                    }
                    editor8.apply();
                    return;
                }
                return;
            }
            // Reached for "ttr" or for any action on a finished board.
            SharedPreferences.Editor editor9 = sharedPreferences3.edit();
            editor9.putString("t_board", ".........");
            editor9.apply();
        }
    }

    /**
     * Rebuilds the pet from preferences, defaulting to food 70, fun 70 and energy 80 when those
     * keys are absent. Decay is applied only when pet_t has been saved before.
     */
    public static PetState loadPet(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("glass_play", 0);
        long now = System.currentTimeMillis();
        long j = sharedPreferences.getLong("pet_t", 0L);
        float f = sharedPreferences.getFloat("pet_food", 70.0f);
        float f2 = sharedPreferences.getFloat("pet_fun", 70.0f);
        float f3 = sharedPreferences.getFloat("pet_energy", 80.0f);
        int i = sharedPreferences.getInt("pet_xp", 0);
        boolean z = sharedPreferences.getBoolean("pet_sleep", false);
        String string = sharedPreferences.getString("pet_react", "");
        String str = string == null ? "" : string;
        long j2 = sharedPreferences.getLong("pet_until", 0L);
        PetState pet = new PetState();
        pet.startValue = f;
        pet.endValue = f2;
        pet.progress = f3;
        pet.value = i;
        pet.enabled = z;
        pet.message = str;
        pet.timestamp = j2;
        if (j > 0) {
            // Hours since the last save, capped at three days
            float hours = MathUtils2.clampFloat((now - j) / 3600000.0f, 0.0f, 72.0f);
            pet.startValue = MathUtils2.clampFloat(pet.startValue - (7.0f * hours), 0.0f, 100.0f);
            pet.endValue = MathUtils2.clampFloat(pet.endValue - (9.0f * hours), 0.0f, 100.0f);
            pet.progress = MathUtils2.clampFloat(pet.enabled ? pet.progress + (18.0f * hours) : pet.progress - (5.0f * hours), 0.0f, 100.0f);
            // A sleeping pet wakes on its own once its energy reaches 100.
            if (pet.enabled && pet.progress >= 100.0f) {
                pet.enabled = false;
            }
        }
        // Clears the reaction once its 25-second display time has passed.
        if (now > pet.timestamp) {
            pet.message = "";
        }
        return pet;
    }
}

/*
 * Holds the named palette colors as packed long constants copied from ColorPalette, for use
 * without creating an instance. Thirteen are set by their declarations and the other twenty-two in
 * the static block. There, some names reuse another entry's value instead of a ColorPalette
 * constant.
 */
package app.render;

public abstract class PaletteColors {
   public static final long paletteWhite = ColorPalette.WHITE;
   public static final long paletteBlack = ColorPalette.BLACK;
   public static final long paletteCream = ColorPalette.CREAM;
   public static final long paletteNavy = ColorPalette.NAVY;
   public static final long paletteRose = ColorPalette.ROSE;
   public static final long paletteSage = ColorPalette.SAGE;
   public static final long paletteMint = ColorPalette.MINT;
   public static final long paletteSand = ColorPalette.SAND;
   public static final long paletteSky = ColorPalette.SKY;
   public static final long paletteOlive = ColorPalette.OLIVE;
   public static final long paletteClay = ColorPalette.CLAY;
   public static final long paletteSlate = ColorPalette.SLATE;
   public static final long paletteIvory = ColorPalette.IVORY;
   public static final long paletteTaupe;
   public static final long paletteLilac;
   public static final long paletteCoral;
   public static final long paletteTeal;
   public static final long paletteAmber;
   public static final long paletteRust;
   public static final long paletteGold;
   public static final long paletteBrown;
   public static final long paletteGrey;
   public static final long paletteMaroon;
   public static final long paletteBeige;
   public static final long paletteLinen;
   public static final long paletteStone;
   public static final long paletteHaze;
   public static final long paletteFern;
   public static final long paletteDusk;
   public static final long paletteMoss;
   public static final long paletteSea;
   public static final long paletteReed;
   public static final long paletteMauve;
   public static final long paletteBlush;
   public static final long paletteFrost;

   static {
      // Reads paletteMint, which is already assigned because Java runs static field initializers
      // and static blocks in textual order. paletteTaupe therefore gets the same value as
      // paletteMint.
      long var0 = paletteMint;
      paletteTaupe = var0;
      paletteLilac = ColorPalette.LILAC;
      paletteCoral = ColorPalette.CORAL;
      paletteTeal = ColorPalette.TEAL;
      paletteAmber = ColorPalette.AMBER;
      paletteRust = ColorPalette.RUST;
      paletteGold = ColorPalette.GOLD;
      paletteBrown = ColorPalette.BROWN;
      paletteGrey = ColorPalette.GREY;
      paletteMaroon = ColorPalette.MAROON;
      paletteBeige = ColorPalette.BEIGE;
      // paletteLinen takes paletteWhite's value, and paletteStone then copies paletteLinen, so
      // this line must stay before the next one. Swapping the two would not compile, because a
      // blank final cannot be read before it is assigned.
      paletteLinen = paletteWhite;
      paletteStone = paletteLinen;
      paletteHaze = ColorPalette.HAZE;
      paletteFern = ColorPalette.FERN;
      paletteDusk = ColorPalette.DUSK;
      paletteMoss = ColorPalette.MOSS;
      paletteSea = ColorPalette.SEA;
      paletteReed = ColorPalette.REED;
      paletteMauve = ColorPalette.MAUVE;
      paletteBlush = ColorPalette.BLUSH;
      paletteFrost = ColorPalette.FROST;
   }
}

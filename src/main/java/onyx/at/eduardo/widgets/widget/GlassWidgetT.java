/*
 * Inherits all widget handling from GlassWidgetProvider without overriding anything at all.
 */
package onyx.at.eduardo.widgets.widget;

import app.render.GlassWidgetProvider;

public final class GlassWidgetT extends GlassWidgetProvider { }

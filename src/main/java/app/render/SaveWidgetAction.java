/*
 * Click handler that saves the look being edited in a MutableState. For non-pro users whose look
 * uses locked items, it first shows a notice. It then stores the look as the default for new
 * widgets. For an existing widget it also writes the look's JSON into the glass_widgets
 * preferences, launches an update for that widget and reports success through onSave. Otherwise it
 * only shows a short confirmation toast.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.Set;

import onyx.at.eduardo.widgets.R;

public final class SaveWidgetAction implements ChoiceCallback {
   public final Context $context;
   public final boolean $existing;
   public final int $widgetId;
   public final ComposableContent $onSave;
   public final MutableState $saveToWidget;

   public SaveWidgetAction(Context context, Object corners, boolean existing, int widgetId,
         ComposableContent onSave, MutableState saveToWidget) {
      this.$context = context;
      this.$existing = existing;
      this.$widgetId = widgetId;
      this.$onSave = onSave;
      this.$saveToWidget = saveToWidget;
   }

   @Override
   public final Object invoke() {
      Context $context = this.$context;
      boolean $existing = this.$existing;
      int $widgetId = this.$widgetId;
      ComposableContent $onSave = this.$onSave;
      MutableState $saveToWidget = this.$saveToWidget;
      LookConfig current = (LookConfig) $saveToWidget.getValue();
      int proLevel = ProFlags.level;
      if (!ProStatus.isPro()) {
         Set freeItems = ProFeatures.freeItems;
         if (ProFeatures.isLocked((LookConfig) $saveToWidget.getValue())) {
            // Duration 1 is Toast.LENGTH_LONG. The confirmation toast below uses 0, which is
            // LENGTH_SHORT.
            Toast.makeText($context, $context.getString(R.string.pro_saved_free), 1).show();
            LookConfig look = (LookConfig) $saveToWidget.getValue();
            $saveToWidget.setValue(look);
         }
      }

      SharedPreferences prefs = GlassPrefs.sp;
      GlassPrefs.setDefaultLook((LookConfig) $saveToWidget.getValue());
      if ($existing) {
         LookConfig look = (LookConfig) $saveToWidget.getValue();
         SharedPreferences sharedPreferences = $context.getSharedPreferences("glass_widgets", 0);
         SharedPreferences.Editor editor = sharedPreferences.edit();
         // The key is built from "w_" and the widget id, so each widget keeps its own look. apply
         // writes the change asynchronously.
         editor.putString(MathUtils.concat("w_", $widgetId), look.toJson().toString());
         editor.apply();
         GlassPrefs.notifyChanged();
         WidgetUpdater scope = WidgetUpdater.INSTANCE;
         // The update is launched for a one-element list that holds this widget's id.
         WidgetUpdater.launchUpdateWithDefaults($context, CollectionsKt.of($widgetId), null, null, 12);
         // onSave runs only on this branch, and always with true.
         $onSave.invoke(Boolean.TRUE);
      } else {
         LocaleManager locale = LocaleManager.INSTANCE;
         Toast.makeText($context, LocaleManager.translate("Look saved \u2014 new widgets will start with it"), 0).show();
      }

      return Unit.INSTANCE;
   }
}

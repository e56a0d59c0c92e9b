/*
 * A Kotlin one-argument function that copies a Boolean into the captured Data item's selected
 * flag. Modes 0 to 5 all do this. Mode 5 also logs, through Timber, the item's text, its selected
 * flag as read back after the write, and its value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

import tw.com.ixralor.model.data.responseData.Data;

public final class SelectedStateSetter extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final int mode;
   public final Object data;

   public SelectedStateSetter(int mode, Object data) {
      super(1);
      this.mode = mode;
      this.data = data;
   }

   @Override
   public final Unit invoke(Boolean selected) {
      // Unboxing here means a null argument throws before any mode is checked.
      boolean isSelected = selected;
      Unit result;
      switch(this.mode) {
      case 0:
         ((Data)this.data).setSelected(isSelected);
         result = Unit.INSTANCE;
         break;
      case 1:
         ((Data)this.data).setSelected(isSelected);
         result = Unit.INSTANCE;
         break;
      case 2:
         ((Data)this.data).setSelected(isSelected);
         result = Unit.INSTANCE;
         break;
      case 3:
         ((Data)this.data).setSelected(isSelected);
         result = Unit.INSTANCE;
         break;
      case 4:
         ((Data)this.data).setSelected(isSelected);
         result = Unit.INSTANCE;
         break;
      case 5:
         ((Data)this.data).setSelected(isSelected);
         // With text "A", selected true and value "3", the message is "onClick A  true  3", with
         // two spaces between fields.
         StringBuilder message = new StringBuilder();
         message.append("onClick ");
         message.append(((Data)this.data).getText());
         message.append("  ");
         message.append(((Data)this.data).isSelected());
         message.append("  ");
         message.append(((Data)this.data).getValue());
         Timber.d(message.toString(), new Object[0]);
         result = Unit.INSTANCE;
         break;
      default:
         // Other modes throw a NullPointerException.
         throw null;
      }

      return result;
   }
}

/*
 * Reflects over every nested class of R, checking each field's type, name and id lookup against
 * the resource table, then loads the resource by a type-specific method.
 */
package com.valronex.aerispartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

  @Test
  public void everyIdNamesItsResourceAndLoads() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = resources.getResourceEntryName(id);
        assertEquals(typeName, resources.getResourceTypeName(id));
        // Resource names may contain dots, which become underscores in R field names, so the entry
        // name is converted before comparing.
        assertEquals(field.getName(), name.replace('.', '_'));
        assertEquals(id, resources.getIdentifier(name, typeName, "com.valronex.aerispartner"));
        switch (typeName) {
          case "raw":
            // read() returns -1 on an empty stream, so every raw resource needs at least one byte;
            // the name labels a failure.
            assertNotEquals(name, -1, resources.openRawResource(id).read());
            break;
          case "style":
            resources.newTheme().applyStyle(id, true);
            break;
          case "drawable":
          case "mipmap":
            resources.getDrawable(id, null);
            break;
          default:
            resources.getValue(id, new TypedValue(), true);
        }
      }
    }
  }
}

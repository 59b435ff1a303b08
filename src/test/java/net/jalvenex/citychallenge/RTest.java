/*
 * Checks the generated resource class R by reflection: one test reads each id field of R's nested
 * classes except styleable, and the other looks up, for each styleable int index, the attr id it
 * names in its array.
 */
package net.jalvenex.citychallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdIsUniqueAndCarriesItsTypePrefix() throws Exception {
        Map<Integer, String> names = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field sets the class's type byte, so 0x7f010002 gives 0x01.
                    typeByte = (id >>> 16) & 0xff;
                }
                assertEquals(name + " type byte", (int) typeByte, (id >>> 16) & 0xff);
                // put returns any earlier name for this id, across all classes.
                assertNull(name + " shares its id", names.put(id, name));
            }
        }
    }

    @Test
    public void everyStyleableIndexPointsAtItsAttr() throws Exception {
        int checked = 0;
        for (Field index : R.styleable.class.getDeclaredFields()) {
            // Skips the int[] sets, leaving only the index fields.
            if (index.getType() != int.class) {
                continue;
            }
            // The limit of 2 splits at the first underscore only, so "Foo_bar_baz" names set Foo
            // and attr bar_baz.
            String[] parts = index.getName().split("_", 2);
            int[] set = (int[]) R.styleable.class.getField(parts[0]).get(null);
            assertEquals(index.getName(), R.attr.class.getField(parts[1]).getInt(null), set[index.getInt(null)]);
            checked++;
        }
        // Keeps the test from passing with nothing checked.
        assertTrue(checked > 0);
    }
}

/*
 * Checks by reflection that each public static int field in every class nested in R has top byte
 * 0x7f, that no value repeats across classes, and that each nested class keeps one second byte of
 * its own.
 */
package com.evlato.memoirs8005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachTypeHoldsItsOwnIdsInTheAppPackage() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                // For 0x7f020003, id >>> 24 is 0x7f and this byte is 0x02.
                typeBytes.add((id >> 16) & 0xff);
            }
            assertEquals(type.getSimpleName() + " spans types", 1, typeBytes.size());
            String other = typeOwners.put(typeBytes.iterator().next(), type.getSimpleName());
            assertEquals(type.getSimpleName() + " shares its type", null, other);
        }
        // Eight distinct second bytes means exactly eight nested classes passed.
        assertEquals(8, typeOwners.size());
    }
}

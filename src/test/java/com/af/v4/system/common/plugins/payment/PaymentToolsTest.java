/*
 * Tests PaymentTools order numbers, which are "SN", a 17-digit timestamp, a counter and random
 * digits, and are refused for lengths outside 20 to 30. They also check that the static counter
 * wraps after 99999 and that random digit strings, with any prefix counted, match the asked
 * length.
 */
package com.af.v4.system.common.plugins.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class PaymentToolsTest {
    private final PaymentTools tools = new PaymentTools();

    private static String now() {
        // Fixed-width digit strings in this pattern sort in time order, so plain string comparison
        // works.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
    }

    @Test
    public void orderNumberIsSnTimeCounterAndRandomDigits() {
        String before = now();
        String number = tools.generateOrderNumber(30);
        String after = now();
        assertTrue(number, number.matches("SN\\d{28}"));
        String time = number.substring(2, 19);
        // The embedded time must lie between the timestamps taken just before and just after the
        // call.
        assertTrue(time, before.compareTo(time) <= 0 && time.compareTo(after) <= 0);
    }

    @Test
    public void lengthsOutside20To30AreRefused() {
        assertThrows(IllegalArgumentException.class, () -> tools.generateOrderNumber(19));
        assertThrows(IllegalArgumentException.class, () -> tools.generateOrderNumber(31));
    }

    @Test
    public void counterGoesUpByOneAndRestartsAfter99999() throws Exception {
        // The counter is static and shared by every instance, so reflection can start it just
        // below the wrap point.
        Field field = PaymentTools.class.getDeclaredField("COUNTER");
        field.setAccessible(true);
        ((AtomicInteger) field.get(null)).set(99998);
        // At length 24, characters 19 to 23 hold the zero-padded counter.
        assertEquals("99998", tools.generateOrderNumber(24).substring(19));
        assertEquals("99999", tools.generateOrderNumber(24).substring(19));
        assertEquals("00000", tools.generateOrderNumber(24).substring(19));
        assertEquals("00001", tools.generateOrderNumber(24).substring(19));
    }

    @Test
    public void randomDigitsHaveTheAskedLength() {
        String digits = tools.generateRandomDigits(12);
        assertTrue(digits, digits.matches("\\d{12}"));
    }

    @Test
    public void prefixIsFollowedByDigitsToTheAskedLength() {
        String number = tools.generateRandomDigits(10, "DN");
        assertTrue(number, number.matches("DN\\d{8}"));
    }

    @Test
    public void prefixAtLeastAsLongAsLengthComesBackAlone() {
        // A prefix that fills the length or runs past it comes back unchanged, with no digits
        // added.
        assertEquals("DN", tools.generateRandomDigits(2, "DN"));
        assertEquals("DNX", tools.generateRandomDigits(1, "DNX"));
    }
}

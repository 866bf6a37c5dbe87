package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void nightsCountCalendarDaysNotHours() {
        Calendar lateEvening = Calendar.getInstance();
        lateEvening.set(2024, Calendar.JANUARY, 5, 23, 0, 0);
        Calendar earlyMorning = Calendar.getInstance();
        earlyMorning.set(2024, Calendar.JANUARY, 6, 1, 0, 0);
        assertEquals(1, DateUtils.daysBetween(lateEvening, earlyMorning));
        assertEquals(-1, DateUtils.daysBetween(earlyMorning, lateEvening));
        assertEquals(0, DateUtils.daysBetween(null, earlyMorning));
        assertEquals(23, lateEvening.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void daysBetweenDateStringsFallsBackToZero() {
        assertEquals(3, DateUtils.daysBetween("2024-01-05", "2024-01-08", "yyyy-MM-dd"));
        assertEquals(0, DateUtils.daysBetween("", "2024-01-08", "yyyy-MM-dd"));
        assertEquals(0, DateUtils.daysBetween("05/01/2024", "2024-01-08", "yyyy-MM-dd"));
    }

    @Test
    public void formatsAreReadStrictly() {
        assertTrue(DateUtils.isStrictDate("28-02-2024", "dd-MM-yyyy"));
        assertFalse(DateUtils.isStrictDate("31-02-2024", "dd-MM-yyyy"));
        assertEquals("", DateUtils.convertDateFormat("", "yyyy-MM-dd", "dd MMM"));
    }
}

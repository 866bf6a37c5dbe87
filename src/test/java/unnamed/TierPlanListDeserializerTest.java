package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lormevan.consumer.oyowizard.model.TierPlanAvailabilityInfo;
import com.lormevan.consumer.oyowizard.model.TierPlanCouponInfo;
import com.lormevan.consumer.oyowizard.model.TierPlanInfo;
import com.lormevan.consumer.oyowizard.model.TierPlanTextInfo;

import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TierPlanListDeserializerTest {

    @Test
    public void rowsTakeTheModelOfTheirTypeAndUnknownTypesAreDropped() {
        Type listType = new TypeToken<List<TierPlanInfo>>() {
        }.getType();
        Gson gson = new GsonBuilder().registerTypeAdapter(listType, new TierPlanListDeserializer()).create();

        List<TierPlanInfo> rows = gson.fromJson("[{\"type\":\"ROW.TEXT\",\"title\":\"Plan\"},"
                + "{\"type\":\"row.unknown\"},{\"type\":\"row.coupons\"},{\"type\":\"row.availability\"}]", listType);

        assertEquals(3, rows.size());
        assertTrue(rows.get(0) instanceof TierPlanTextInfo);
        assertEquals("Plan", rows.get(0).title);
        assertTrue(rows.get(1) instanceof TierPlanCouponInfo);
        assertTrue(rows.get(2) instanceof TierPlanAvailabilityInfo);
    }
}

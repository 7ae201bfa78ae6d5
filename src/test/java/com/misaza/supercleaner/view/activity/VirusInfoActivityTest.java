/*
 * Opens VirusInfoActivity with title and result extras and reads back the rows its RecyclerView
 * lays out, one engine name and verdict per row. The result extra is either a JSON object mapping
 * engine to verdict or any other string, including null.
 */
package com.misaza.supercleaner.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.misaza.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VirusInfoActivityTest {

    @Test
    public void listsEachEnginesVerdictUnderTheAppsName() {
        // Each key of the JSON object becomes one row in the object's order, and the title extra
        // becomes the action bar title.
        VirusInfoActivity activity = open("Torch", "{\"Trustlook\":\"Android.Trojan.SmsSend\",\"Cloud\":\"Malware\"}");
        assertEquals("Torch", activity.getSupportActionBar().getTitle());
        assertEquals("Trustlook=Android.Trojan.SmsSend;Cloud=Malware;", rows(activity));
    }

    @Test
    public void resultThatIsNoJsonObjectOrMissingShowsAsOneRow() {
        // A non-JSON string or a missing result gives a single row under a fixed engine name,
        // holding the raw text or an empty verdict.
        assertEquals("Trustlook=clean;", rows(open("Torch", "clean")));
        assertEquals("Trustlook=;", rows(open("Torch", null)));
    }

    private static VirusInfoActivity open(String title, String result) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VirusInfoActivity.class)
                .putExtra("title", title).putExtra("result", result);
        return Robolectric.buildActivity(VirusInfoActivity.class, intent).setup().get();
    }

    /**
     * Joins each bound child as engine=result; so one string compares every row in order; only
     * children the RecyclerView has laid out are read.
     */
    private static String rows(VirusInfoActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_engine)).getText()).append('=')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_result)).getText()).append(';');
        }
        return rows.toString();
    }
}

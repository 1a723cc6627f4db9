/*
 * Runs the example activity under Robolectric and collects the text of every TextView on its
 * screen in tree order. It prints the title and those texts, then checks the texts against the
 * expected screen.
 */
package ir.ma7.peach2.example;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Starts the example app and prints what its screen shows: mvn -q test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void showsTheFruitsScreen() {
        // setupActivity runs create, start and resume, after which the heading, the fragment's
        // label and its rows are all in the view tree.
        ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), texts);

        System.out.println("Title: " + activity.getTitle());
        for (String text : texts)
            System.out.println("  " + text);
        // The heading comes first, then the fragment's label and the three rows, which is the
        // order a depth-first walk finds them in.
        assertEquals("[peach2 example, In season:, Peach, Pomegranate, Quince]", texts.toString());
    }

    /**
     * The walk is depth-first with children in index order. A TextView is not searched further,
     * and any other view that is not a group adds nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}

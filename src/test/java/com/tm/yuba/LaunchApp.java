/*
 * Starts the app's launcher activity under Robolectric and prints every visible text view,
 * indented by view depth, as a quick check that the app starts. The launcher activity is found
 * through the package manager, not named in the code, so changes to the manifest are picked up
 * automatically. main runs the single test method through JUnitCore, prints the traces of any
 * failures, and exits with 0 or 1, so a script can check the result.
 */
package com.tm.yuba;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * "Start the app": launches the manifest's launcher activity under Robolectric and prints the
 * texts of the views that it shows. Run: mvn -q test-compile exec:java  (see pom, exec-maven-plugin).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /**
     * The test passes as long as the launch throws nothing; the printed views are only for
     * reading.
     */
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The hall tab's categories from the API stand-in, not the fixed address (as every run does).
        ApiTest.set("is_mkf", 1);
        // Resolves the launcher entry of this package's manifest, with its component and
        // categories as declared.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) throw new AssertionError("no launcher activity in manifest");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the dump shows the first
        // screen as the user would see it.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        System.out.println("Launched " + cls.getName());
        // Starts at the decor view, so system-provided text views inside the window frame are
        // printed too.
        dump(activity.getWindow().getDecorView(), "");
    }

    /** Prints the shown views' texts: a view that is not VISIBLE is skipped with its children. */
    private static void dump(View view, String indent) {
        // A GONE or INVISIBLE parent hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level adds two spaces, so a TextView three levels under the decor view prints
            // with six.
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }

    public static void main(String[] args) {
        // Request.method selects only launch, so other test methods in the class are never run
        // from here.
        Result result = new JUnitCore().run(Request.method(LaunchApp.class, "launch"));
        for (Failure f : result.getFailures()) {
            // Failures go to stderr with their stack traces; stdout keeps only the view dump.
            System.err.println(f.getTrace());
        }
        // Robolectric's "SDK 35 Main Thread" is not a daemon thread: exec:java would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

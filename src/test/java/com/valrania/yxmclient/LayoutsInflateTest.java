/*
 * Runs under Robolectric: it reads the fields of the generated layout class, keeps those that have
 * an XML file under the module's own layout folder, and inflates each into a throwaway parent.
 * Failures are collected rather than thrown, so one run reports every broken layout, each cut down
 * by rootCause to its deepest exception and a few frames.
 */
package com.valrania.yxmclient;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout of the app (src/main/res/layout) with the app theme into a parent and
 * names each one that throws.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<String>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // The path is relative and resolves against the working directory, so a run from
            // elsewhere finds no files and fails on the count check below.
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").isFile()) {
                continue;
            }
            count++;
            try {
                // The parent lets the root's layout params resolve while attachToRoot false keeps
                // the view unattached; catching Throwable records errors as well as exceptions.
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
            } catch (Throwable e) {
                failures.add(field.getName() + ": " + rootCause(e));
            }
        }
        // Stops the test from passing when nothing was inflated.
        assertTrue("no layouts found", count > 0);
        if (!failures.isEmpty()) {
            fail(failures.size() + " of " + count + " layouts do not inflate:\n" + String.join("\n", failures));
        }
    }

    /**
     * Walks getCause to the end of the chain, so a wrapping inflation error is reported by the
     * exception it wraps: its toString plus at most three frames.
     */
    private static String rootCause(Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        StringBuilder trace = new StringBuilder();
        StackTraceElement[] frames = cause.getStackTrace();
        trace.append(cause.toString());
        for (int i = 0; i < Math.min(3, frames.length); i++) {
            trace.append("\n    at ").append(frames[i].toString());
        }
        return trace.toString();
    }
}

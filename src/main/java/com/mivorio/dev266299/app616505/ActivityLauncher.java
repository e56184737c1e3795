package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Starts an {@link Activity} by class name, or calls the "runIntent" method of
 * a class that is not an activity.
 */
public final class ActivityLauncher {

    private static final String activityRunMethodName = "runIntent";
    
    /**
     * @param contextActivity the {@link Activity} to launch from
     * @param className the name of the class, relative to the app's package
     * @param fallbackTitle the title of the entry to be launched
     */
    public static void launchActivityByName(final Activity contextActivity,
            final String className, final String fallbackTitle) {
        // className is appended to the package name, so "ui.Main" in package com.example resolves
        // to com.example.ui.Main.
        final String classPath = contextActivity.getPackageName() + "." + className;
        Intent intent = null;
        try {
            final Class<?> activityClass = Class.forName(classPath);
            if (Activity.class.isAssignableFrom(activityClass)) {
                intent = new Intent(contextActivity, activityClass);
                // If the activity is already in the task, the activities above it are finished
                // instead of a new copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                IntentDispatcher.prepare();
                IntentDispatcher.dispatch(contextActivity,
                        new LaunchRequest(contextActivity, intent));
            } else {
                // Not an activity: create it and call its runIntent methods
                final Object instance = activityClass.newInstance();
                final Method[] declaredMethods = activityClass.getDeclaredMethods();
                // Only methods declared on the class itself are searched, not inherited ones.
                // Every overload named runIntent is called with the activity, and an exception
                // thrown inside one does not stop the rest.
                for (Method method : declaredMethods) {
                    if (method.getName().equals(activityRunMethodName)) {
                        try {
                            method.invoke(instance, contextActivity);
                        } catch (InvocationTargetException e) {
                        }
                    }
                }
            }
        } catch (ClassNotFoundException exc) {
            String unknownClassMessage = "Unknown class '" + classPath + "'"
                    + " for '" + fallbackTitle + "' activity.";
            Log.e(ActivityLauncher.class.getName(), unknownClassMessage);
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Launch the given {@code intent} from the {@code contextActivity}
     * through {@link IntentDispatcher}.
     * 
     * @param contextActivity the {@link Activity} to launch from
     * @param intent the {@link Intent} to be launched
     */
    public static void launchIntent(final Activity contextActivity, final Intent intent) {
        IntentDispatcher.prepare();
        IntentDispatcher.dispatch(contextActivity, new LaunchRequest(contextActivity, intent));
    }

}

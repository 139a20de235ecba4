package com.norvonor.start.bar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvonor.start.bar.ui.activity.SplashActivity;

import quizserver.QuizServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

/**
 * The start command: does the host's part and no more. It launches SplashActivity under
 * Robolectric, lets the fade end, follows each screen the app opens and prints what it shows.
 * Steps come from -Dstart.do, separated by ';': "type ID TEXT", "code PHONE ID" (types the SMS
 * code the stand-in server sent to PHONE), "tap ID", "tapText TEXT", "wait MS", "back", "show". Not a test: run it by name (README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

  @Test
  public void start() throws Exception {
    String server = QuizServer.start().baseUrl();
    System.out.println("stand-in server: " + server);
    open(Robolectric.buildActivity(SplashActivity.class).setup());
    show();
    idle(600);
    for (String step : System.getProperty("start.do", "").split(";")) {
      step = step.trim();
      if (!step.isEmpty()) {
        run(step);
      }
    }
    show();
  }

  private void run(String step) throws Exception {
    System.out.println("> " + step);
    String[] word = step.split(" ", 3);
    Activity activity = current();
    switch (word[0]) {
      case "type":
        ((EditText) find(activity, word[1])).setText(word.length > 2 ? word[2] : "");
        break;
      case "code":
        // the SMS the phone would receive: the stand-in server's last code for that phone
        ((EditText) find(activity, word[2])).setText(QuizServer.start().lastSmsCode(word[1]));
        break;
      case "tap":
        find(activity, word[1]).performClick();
        break;
      case "tapText":
        View view = findText(root(), step.substring(word[0].length() + 1));
        if (view == null) {
          throw new IllegalArgumentException("no view shows " + step);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
          view = (View) view.getParent();
        }
        view.performClick();
        break;
      case "wait":
        idle(Long.parseLong(word[1]));
        break;
      case "back":
        activity.onBackPressed();
        break;
      case "show":
        show();
        return;
      default:
        throw new IllegalArgumentException("unknown step " + step);
    }
    idle(300);
  }

  /** Runs the main looper and lets background work (network, database) finish. */
  private void idle(long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    do {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      follow();
      Thread.sleep(20);
    } while (System.currentTimeMillis() < end);
  }

  /** Opens the activity the app started last, and drops the screens that finished. */
  private void follow() {
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    while (!screens.isEmpty() && current().isFinishing()) {
      screens.pop().pause().stop().destroy();
    }
    if (next != null) {
      try {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type =
            (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        open(Robolectric.buildActivity(type, next).setup());
        show();
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  private void open(ActivityController<? extends Activity> controller) {
    screens.push(controller);
  }

  private Activity current() {
    return screens.peek().get();
  }

  private View root() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      return dialog.getWindow().getDecorView();
    }
    return current().getWindow().getDecorView();
  }

  private View find(Activity activity, String idName) {
    int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    View view = id == 0 ? null : root().findViewById(id);
    if (view == null) {
      throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
    }
    return view;
  }

  private static View findText(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private void show() {
    Activity activity = current();
    System.out.println("== screen: " + activity.getClass().getSimpleName());
    print(root(), "  ");
  }

  private static void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    String id = "";
    if (view.getId() != View.NO_ID && view.getId() >>> 24 != 0) {
      try {
        id = view.getResources().getResourceEntryName(view.getId());
      } catch (RuntimeException ignored) {
        id = "";
      }
    }
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
      shown = shown == null ? "" : shown;
      if (shown.length() > 0 || !id.isEmpty()) {
        System.out.println(indent + (id.isEmpty() ? "" : "[" + id + "] ") + '"' + shown + '"');
      }
    } else if (!id.isEmpty() && !(view instanceof ViewGroup)) {
      System.out.println(indent + "[" + id + "] " + view.getClass().getSimpleName());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent);
      }
    }
  }
}

/*
 * Drives the real app from the command line under Robolectric. start brings up the local
 * QuizServer and sets up SplashActivity. It then runs each step from -Dstart.do. The screens deque
 * mirrors the back stack. After every step, idle runs the main looper and calls follow, which
 * builds any activity the app started, reuses one by launch mode, and pops finished ones. show
 * prints the visible view tree of the top screen, or of a showing dialog, with resource ids, texts
 * and hints.
 */
package com.norvonor.start.bar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.start.bar.ui.activity.SplashActivity;
import com.norvonor.test.subject.R;

import quizserver.QuizServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

/**
 * The start command: does the host's part and no more. It launches SplashActivity under
 * Robolectric, lets the fade end, follows each screen the app opens and prints what it shows.
 * Steps come from -Dstart.do, separated by ';': "type ID TEXT", "code PHONE ID" (types the SMS
 * code the stand-in server sent to PHONE), "tap ID", "tapText TEXT", "tapImage N", "search TEXT",
 * "scroll ID N", "wait MS", "back", "show"; ID "focus" is the focused view. Not a test: run it by name (README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  /**
   * Top of the deque is the current screen; open pushes and follow pops.
   */
  private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
  /**
   * The last toast already printed, so each toast is reported once.
   */
  private Toast toast;

  @Test
  public void start() throws Exception {
    String server = QuizServer.start().baseUrl();
    System.out.println("stand-in server: " + server);
    open(Robolectric.buildActivity(SplashActivity.class).setup());
    show();
    // 600 ms lets the splash fade finish before any step runs.
    idle(600);
    // An unset property yields one empty step, which is skipped.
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
    // At most three parts, so the TEXT of "type ID TEXT" keeps its spaces.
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
        View target = find(activity, word[1]);
        // Hidden views are refused, so a step cannot tap what a user could not.
        if (!target.isShown()) {
          throw new IllegalArgumentException(word[1] + " is not shown");
        }
        target.performClick();
        break;
      case "tapText":
        // Everything after the keyword is the text, so it may hold spaces.
        click(TestSupport.text(root(), step.substring(word[0].length() + 1)), step);
        break;
      case "tapImage":
        // Counts down visible ImageViews in depth-first order; "tapImage 2" taps the second one.
        // The array lets the lambda change the count.
        int[] count = {Integer.parseInt(word[1])};
        click(TestSupport.find(root(), shown -> shown instanceof ImageView && --count[0] == 0), step);
        break;
      case "search":
        // The text goes into whichever view holds focus, then the keyboard's search action fires.
        EditText box = (EditText) find(activity, "focus");
        box.setText(step.substring(word[0].length() + 1));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        break;
      case "scroll":
        View list = find(activity, word[1]);
        // ViewPager2 jumps without smooth scrolling; any other list must be a RecyclerView.
        if (list instanceof ViewPager2) {
          ((ViewPager2) list).setCurrentItem(Integer.parseInt(word[2]), false);
        } else {
          ((RecyclerView) list).scrollToPosition(Integer.parseInt(word[2]));
        }
        break;
      case "wait":
        idle(Long.parseLong(word[1]));
        break;
      case "back":
        activity.onBackPressed();
        break;
      case "show":
        show();
        // show returns before the idle below, so it does not wait.
        return;
      default:
        throw new IllegalArgumentException("unknown step " + step);
    }
    // Every other step gets 300 ms for the app to react and for new screens to be followed.
    idle(300);
  }

  /** Runs the main looper and lets background work (network, database) finish. */
  private void idle(long millis) throws Exception {
    // The loop runs at least once, even for 0 ms.
    long end = System.currentTimeMillis() + millis;
    do {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      follow();
      Toast latest = ShadowToast.getLatestToast();
      if (latest != null && latest != toast) {
        toast = latest;
        // A custom toast layout is read through toast_text; otherwise the shadow's recorded text
        // is printed.
        TextView text =
            latest.getView() == null ? null : latest.getView().findViewById(R.id.toast_text);
        System.out.println("toast: " + (text != null ? text.getText() : ShadowToast.getTextOfLatestToast()));
      }
      // A real sleep lets network and database threads make progress between looper passes.
      Thread.sleep(20);
    } while (System.currentTimeMillis() < end);
  }

  /** Opens the activity the app started last, and drops the screens that finished. */
  private void follow() throws Exception {
    // Taken before finished screens are dropped, so a start made while finishing is not lost.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Finished screens are popped only from the top.
    while (!screens.isEmpty() && current().isFinishing()) {
      screens.pop().pause().stop().destroy();
    }
    if (next != null) {
      ActivityController<? extends Activity> open = screens.stream()
          .filter(screen -> screen.get().getComponentName().equals(next.getComponent()))
          .findFirst().orElse(null);
      int mode = RuntimeEnvironment.getApplication().getPackageManager()
          .getActivityInfo(next.getComponent(), 0).launchMode;
      // A screen already open is reused unless its launch mode is standard; singleTop reuses it
      // only when it is on top, and other modes reuse it anywhere.
      if (open != null && mode != ActivityInfo.LAUNCH_MULTIPLE
          && (mode != ActivityInfo.LAUNCH_SINGLE_TOP || open == screens.peek())) {
        // Example: stack Login over Web over Main, and Main started again with singleTask: Login
        // and Web are finished and destroyed, and Main gets onNewIntent.
        while (screens.peek() != open) {
          screens.peek().get().finish();
          screens.pop().pause().stop().destroy();
        }
        open.newIntent(next);
        show();
        return;
      }
      @SuppressWarnings("unchecked")
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
      open(Robolectric.buildActivity(type, next).setup());
      show();
    }
  }

  private void open(ActivityController<? extends Activity> controller) {
    screens.push(controller);
  }

  private Activity current() {
    // Fails with a NullPointerException if every screen has finished.
    return screens.peek().get();
  }

  private View root() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // A showing dialog takes precedence, so steps and printing act on what is in front.
    if (dialog != null && dialog.isShowing()) {
      return dialog.getWindow().getDecorView();
    }
    return current().getWindow().getDecorView();
  }

  private View find(Activity activity, String idName) {
    int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    // "focus" is the focused view; an unknown id name resolves to 0 and ends in the exception
    // below.
    View view = idName.equals("focus") ? root().findFocus() : id == 0 ? null : root().findViewById(id);
    if (view == null) {
      throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
    }
    return view;
  }

  /** Taps the view, or the nearest clickable view that holds it. */
  private static void click(View view, String step) {
    if (view == null) {
      throw new IllegalArgumentException("no view shows " + step);
    }
    // Climbs parents until one is clickable or the parent is no longer a View, then taps that one.
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
  }

  private void show() {
    Activity activity = current();
    System.out.println("== screen: " + activity.getClass().getSimpleName());
    print(root(), "  ");
  }

  private static void print(View view, String indent) {
    // An invisible or gone view hides its whole subtree from the print.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    String id = "";
    // Ids with a zero top byte are not resource ids (View.generateViewId makes them), so no name
    // is looked up.
    if (view.getId() != View.NO_ID && view.getId() >>> 24 != 0) {
      try {
        id = view.getResources().getResourceEntryName(view.getId());
      } catch (RuntimeException ignored) {
        id = "";
      }
    }
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      // An empty text falls back to the hint, as the screen would show it.
      CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
      shown = shown == null ? "" : shown;
      if (shown.length() > 0 || !id.isEmpty()) {
        System.out.println(indent + (id.isEmpty() ? "" : "[" + id + "] ") + '"' + shown + '"');
      }
    } else if (view instanceof WebView) {
      System.out.println(indent + "WebView " + ((WebView) view).getUrl());
    } else if ((!id.isEmpty() || view instanceof ImageView) && !(view instanceof ViewGroup)) {
      System.out.println(indent + (id.isEmpty() ? "" : "[" + id + "] ") + view.getClass().getSimpleName());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children keep the same indent, so the output is flat.
        print(group.getChildAt(i), indent);
      }
    }
  }
}

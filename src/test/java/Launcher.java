import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.*;
import android.hardware.*;
import android.location.*;
import android.net.Uri;
import android.os.*;
import android.util.DisplayMetrics;
import android.view.*;
import android.widget.*;
import java.io.*;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Starts the app under Robolectric and drives it through the steps of the system property "steps"
 * ("verb:argument;..."), printing each screen and saving it as target/launcher/step-NN.png.
 * Run: mvn -q test -Dtest=Launcher -Dsteps="click:Login;type:#name=bob;back". Not a test by name.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp", shadows = Launcher.ServiceOrder.class)
public class Launcher {
  /** Records the app's service starts and stops in the order it asked: Robolectric keeps them in two lists. */
  @Implements(className = ShadowContextImpl.CLASS_NAME)
  public static class ServiceOrder extends ShadowContextImpl {
    record Ask(boolean start, Intent intent) { }
    static final Queue<Ask> asked = new java.util.concurrent.ConcurrentLinkedQueue<>();

    @Implementation
    protected ComponentName startService(Intent service) {
      asked.add(new Ask(true, service));
      return super.startService(service);
    }

    @Implementation
    protected boolean stopService(Intent service) {
      asked.add(new Ask(false, service));
      return super.stopService(service);
    }
  }

  /** One of the app's activities: how it was started, and what it sent outside for a result. */
  private static class Frame {
    final ActivityController<? extends Activity> controller;
    final Activity activity;
    final Intent intent;
    final int requestCode;
    Intent awaiting;

    Frame(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
      this.controller = controller;
      this.activity = controller.get();
      this.intent = intent;
      this.requestCode = requestCode;
    }
  }

  private final Deque<Frame> stack = new ArrayDeque<>();
  /** The app's running services, by class name: Robolectric only records a start, so they are created here. */
  private final Map<String, org.robolectric.android.controller.ServiceController<? extends Service>> services = new HashMap<>();
  private final Application app = RuntimeEnvironment.getApplication();
  private final String pkg = app.getPackageName();
  private final ShadowLooper main = shadowOf(Looper.getMainLooper());
  private int shot, toasts;

  @Test
  public void run() throws Exception {
    // A device with an accelerometer and storage; its network location comes on with the first fix.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // It is on Wi-Fi, with background data allowed.
    var cm = app.getSystemService(android.net.ConnectivityManager.class);
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    shadowOf(cm).setBackgroundDataSetting(true);
    shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    ShadowMediaPlayer.setMediaInfoProvider(Launcher::media);
    // As a device does before the app runs, the native graphics' constants are set here, on this thread:
    // their first use keeps its thread's JNIEnv in a global that a second thread's first use overwrites.
    BitmapFactory.decodeFile("/dev/null");
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(pkg);
    if (launch == null) throw new IllegalStateException("the manifest has no launcher activity");
    open(launch, -1);
    settleAndFollow();
    report("start");
    for (String step : System.getProperty("steps", "").split(";")) {
      step = step.trim();
      if (step.isEmpty()) continue;
      try {
        perform(step);
        settleAndFollow();
      } catch (Throwable e) {
        System.out.println("step failed: " + step + ": " + e);
        throw e;
      }
      report(step);
    }
  }

  private void perform(String step) throws Exception {
    int colon = step.indexOf(':');
    String verb = colon < 0 ? step : step.substring(0, colon);
    String arg = colon < 0 ? "" : step.substring(colon + 1);
    String[] parts = arg.split("\\|");
    switch (verb) {
      case "click" -> click(arg.startsWith("#") ? byId(arg.substring(1)) : byText(arg, roots()));
      case "type" -> type(arg);
      case "row" -> pickRow(first(AdapterView.class), Integer.parseInt(arg));
      case "dialog" -> dialogChoice(arg);
      case "back" -> back();
      case "broadcast" -> {
        Intent i = new Intent(parts[0]).setPackage(pkg);
        for (int k = 1; k < parts.length; k++) {
          Object v = value(parts[k]);
          if (v instanceof Integer n) i.putExtra(key(parts[k]), n.intValue());
          else if (v instanceof Long n) i.putExtra(key(parts[k]), n.longValue());
          else i.putExtra(key(parts[k]), (String) v);
        }
        app.sendBroadcast(i);
      }
      case "result" -> result(parts);
      case "location" -> location(arg);
      case "shake" -> shake();
      case "swipe" -> swipe(arg.equals("left") ? -1 : 1);
      case "scroll" -> { AbsListView list = first(AbsListView.class); list.setSelection(list.getCount() - 1); }
      case "wait" -> run(Long.parseLong(arg));
      case "notification" -> notifications().get(Integer.parseInt(arg)).contentIntent.send();
      case "alarm" -> shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().operation.send();
      case "link" -> link(arg);
      case "menu" -> menu(arg);
      case "seek" -> seek(Integer.parseInt(arg));
      default -> throw new IllegalArgumentException("unknown step verb: " + verb);
    }
  }

  private Frame top() {
    if (stack.isEmpty()) throw new IllegalStateException("no activity: the app has finished");
    return stack.peek();
  }

  /** Starts the app's activity for this intent on top of the stack, or tells where an outside one went. */
  private void open(Intent intent, int requestCode) throws Exception {
    String cls = null;
    if (intent.getComponent() != null) {
      if (pkg.equals(intent.getComponent().getPackageName())) cls = intent.getComponent().getClassName();
    } else {
      ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
      if (ri != null && pkg.equals(ri.activityInfo.packageName)) cls = ri.activityInfo.name;
    }
    if (cls == null) {
      Uri uri = intent.getData();
      boolean web = Intent.ACTION_VIEW.equals(intent.getAction()) && uri != null && String.valueOf(uri.getScheme()).startsWith("http");
      System.out.println(web ? "opened externally: " + uri : "started outside the app: " + intent);
      if (requestCode >= 0 && !stack.isEmpty()) top().awaiting = intent;
      return;
    }
    Frame below = stack.peek();
    if (below != null) below.controller.pause();
    // A copy of the intent: Robolectric looks a request up by the intent as it was started.
    Frame f = new Frame(Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), new Intent(intent)).setup(), intent, requestCode);
    if (below != null) below.controller.stop();
    // An activity without history (its intent's flag or its manifest entry) goes once another opens over it.
    if (below != null && ((below.intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0
        || (app.getPackageManager().getActivityInfo(below.activity.getComponentName(), 0).flags & android.content.pm.ActivityInfo.FLAG_NO_HISTORY) != 0)) below.activity.finish();
    stack.push(f);
  }

  /** Lets the app run, opens what it started and drops finished activities, until nothing changes. */
  private void settleAndFollow() throws Exception {
    for (int round = 0; round < 20; round++) {
      settle();
      for (ServiceOrder.Ask ask; (ask = ServiceOrder.asked.poll()) != null; ) {
        Intent s = ask.intent();
        String name = s.getComponent() == null ? "" : s.getComponent().getClassName();
        if (!ask.start()) {
          var c = services.remove(name);
          if (c != null) { c.destroy(); System.out.println("service stopped: " + s); }
          continue;
        }
        System.out.println("service started: " + s);
        if (name.isEmpty() || services.containsKey(name)) continue;
        services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), s).create().startCommand(0, 1));
      }
      // Robolectric records every start, newest first (request code -1 if not for a result).
      List<IntentForResult> started = new ArrayList<>();
      for (IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) started.add(0, r);
      shadowOf(app).clearNextStartedActivities();
      for (IntentForResult r : started) open(r.intent, r.requestCode);
      boolean popped = false;
      List<Frame> frames = new ArrayList<>(stack); // top first
      for (int i = 0; i < frames.size(); i++) {
        Frame f = frames.get(i);
        if (!f.activity.isFinishing()) continue;
        Frame below = i + 1 < frames.size() ? frames.get(i + 1) : null;
        boolean wasTop = f == stack.peek();
        stack.remove(f);
        popped = true;
        if (wasTop) f.controller.pause();
        if (wasTop && below != null) below.controller.restart();
        if (below != null && f.requestCode >= 0) {
          shadowOf(below.activity).receiveResult(f.intent, shadowOf(f.activity).getResultCode(), shadowOf(f.activity).getResultIntent());
        }
        if (wasTop && below != null) below.controller.resume();
        if (wasTop) f.controller.stop();
        f.controller.destroy();
      }
      if (started.isEmpty() && !popped) return;
    }
  }

  /**
   * Runs the main looper until it stays idle for 500 ms of real time (at most 10 s), moving the
   * clock on to delayed tasks up to 10 s ahead; the pauses let the app's own threads work.
   */
  private void settle() throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    long quietSince = System.currentTimeMillis();
    long clockLimit = SystemClock.uptimeMillis() + 10_000;
    while (System.currentTimeMillis() < end) {
      boolean busy = !main.isIdle();
      main.idle();
      long next = main.getNextScheduledTaskTime().toMillis(); // 0: none
      if (next > 0 && next <= clockLimit) {
        main.idleFor(Duration.ofMillis(Math.max(0, next - SystemClock.uptimeMillis())));
        busy = true;
      }
      if (busy) quietSince = System.currentTimeMillis();
      else if (System.currentTimeMillis() - quietSince >= 500) return;
      else Thread.sleep(20);
    }
  }

  /** Lets the app run for ms: the clock moves as real time does. */
  private void run(long ms) throws InterruptedException {
    for (long t = 0; t < ms; t += 100) {
      long d = Math.min(100, ms - t);
      main.idleFor(Duration.ofMillis(d));
      Thread.sleep(d);
    }
  }

  /** The top activity's dialog on top, if one shows. */
  private Dialog dialog() {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      Context c = shown.get(i).getContext();
      while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
      if (shown.get(i).isShowing() && !stack.isEmpty() && c == top().activity) return shown.get(i);
    }
    return null;
  }

  /** Where to look for views: the showing dialog first, then the top activity. */
  private List<View> roots() {
    List<View> roots = new ArrayList<>();
    Dialog d = dialog();
    if (d != null) roots.add(d.getWindow().getDecorView());
    roots.add(top().activity.getWindow().getDecorView());
    return roots;
  }

  /** The visible views under root, depth first. */
  private static List<View> visible(View root) {
    List<View> out = new ArrayList<>();
    if (root.getVisibility() != View.VISIBLE) return out;
    out.add(root);
    if (root instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) out.addAll(visible(g.getChildAt(i)));
    return out;
  }

  private static boolean matches(CharSequence s, String text, boolean exact) {
    return s != null && (exact ? s.toString().equals(text) : s.toString().contains(text));
  }

  /** The visible view whose text or content description equals text, else one that contains it. */
  private static View byText(String text, List<View> roots) {
    for (boolean exact : new boolean[] {true, false}) {
      for (View root : roots) {
        for (View v : visible(root)) {
          if (v instanceof TextView t && matches(t.getText(), text, exact)) return v;
          if (matches(v.getContentDescription(), text, exact)) return v;
        }
      }
    }
    throw new NoSuchElementException("no visible view with text \"" + text + "\"");
  }

  private View byId(String name) {
    int id = app.getResources().getIdentifier(name, "id", pkg);
    if (id == 0) throw new NoSuchElementException("no id named " + name);
    for (View root : roots()) if (root.findViewById(id) != null) return root.findViewById(id);
    throw new NoSuchElementException("no view with id " + name);
  }

  private <T extends View> T first(Class<T> type) {
    for (View root : roots()) for (View v : visible(root)) if (type.isInstance(v)) return type.cast(v);
    throw new NoSuchElementException("no visible " + type.getSimpleName());
  }

  /** Clicks v, or the nearest enclosing view that listens for clicks, or the AdapterView row it is in. */
  private static void click(View v) {
    for (View x = v; x != null; x = x.getParent() instanceof View p ? p : null) {
      if (x.hasOnClickListeners() || (x == v && x.isClickable())) { x.performClick(); return; }
      if (x.getParent() instanceof AdapterView<?> list) { pickRow(list, list.getPositionForView(x)); return; }
    }
    v.performClick();
  }

  /** Picks row n: the row view's own click if it has one, else the list's item click (a Spinner selects it). */
  private static void pickRow(AdapterView<?> list, int n) {
    if (list instanceof Spinner) { list.setSelection(n); return; }
    int i = n - list.getFirstVisiblePosition();
    View row = i >= 0 && i < list.getChildCount() ? list.getChildAt(i) : list.getAdapter().getView(n, null, list);
    if (row.hasOnClickListeners()) row.performClick();
    else list.performItemClick(row, n, list.getAdapter().getItemId(n));
  }

  /** type:#id=TEXT, or type:TEXT into the focused EditText, else the first visible one. */
  private void type(String arg) {
    int eq = arg.indexOf('=');
    EditText edit = null;
    if (arg.startsWith("#") && eq > 0) {
      edit = (EditText) byId(arg.substring(1, eq));
      arg = arg.substring(eq + 1);
    } else {
      for (View root : roots()) if (edit == null && root.findFocus() instanceof EditText e) edit = e;
      if (edit == null) edit = first(EditText.class);
    }
    edit.requestFocus();
    edit.setText(arg);
  }

  /** Presses the showing dialog's button labelled text, or picks its list item with that text. */
  private void dialogChoice(String text) {
    Dialog d = dialog();
    if (d == null) throw new IllegalStateException("no dialog is showing");
    if (d instanceof AlertDialog a) {
      for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
        Button b = a.getButton(which);
        if (b != null && b.getVisibility() == View.VISIBLE && text.equals(b.getText().toString())) { b.performClick(); return; }
      }
      CharSequence[] items = null;
      try { if (a.getListView() != null) items = shadowOf(a).getItems(); } catch (ClassCastException notText) { }
      for (int i = 0; items != null && i < items.length; i++) {
        if (text.equals(String.valueOf(items[i]))) { shadowOf(a).clickOnItem(i); return; }
      }
    }
    click(byText(text, List.of(d.getWindow().getDecorView())));
  }

  /** The back key, to the showing dialog if any, else to the top activity (by default: onBackPressed). */
  private void back() {
    Dialog d = dialog();
    Window.Callback target = d != null ? d : top().activity;
    target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  /** Taps a link of the visible web page: its client decides, and a link it leaves to the page loads as in a browser. */
  private void link(String url) {
    android.webkit.WebView web = first(android.webkit.WebView.class);
    android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
    if (!client.shouldOverrideUrlLoading(web, url)) {
      web.loadUrl(url);
      client.doUpdateVisitedHistory(web, url, false);
      client.onPageFinished(web, url);
    }
  }

  /** Opens the top activity's options menu and prints its entries; with a title, picks that entry. */
  private void menu(String title) {
    Activity a = top().activity;
    a.openOptionsMenu();
    Menu m = shadowOf(a).getOptionsMenu();
    if (m == null) throw new IllegalStateException("the screen has no menu");
    for (int i = 0; i < m.size(); i++) System.out.println("menu: " + m.getItem(i).getTitle());
    for (int i = 0; i < m.size(); i++) {
      if (title.equals(String.valueOf(m.getItem(i).getTitle()))) { m.performIdentifierAction(m.getItem(i).getItemId(), 0); return; }
    }
    if (!title.isEmpty()) throw new NoSuchElementException("no menu entry " + title);
  }

  /** Drags the first visible seek bar to n, as the user would. */
  private void seek(int n) {
    SeekBar bar = first(SeekBar.class);
    shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, n, true);
  }

  /** The device plays media of the app's server: a WAV's length from its header (else 10 s). */
  private static ShadowMediaPlayer.MediaInfo media(org.robolectric.shadows.util.DataSource source) {
    int ms = 10_000;
    try {
      java.lang.reflect.Field f = source.getClass().getDeclaredField("dataSource");
      f.setAccessible(true);
      try (InputStream in = new java.net.URL((String) f.get(source)).openStream()) {
        java.nio.ByteBuffer h = java.nio.ByteBuffer.wrap(in.readNBytes(44)).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        if (h.getInt(0) == 0x46464952) ms = (int) (h.getInt(40) * 1000L / h.getInt(28));
      }
    } catch (Exception e) {
      System.out.println("media: " + e);
    }
    return new ShadowMediaPlayer.MediaInfo(ms, 0);
  }

  /** Answers what the top activity sent outside for a result: result:OK|key=value|data=URI. */
  private void result(String[] parts) {
    Frame f = top();
    if (f.awaiting == null) throw new IllegalStateException("the top activity awaits no result");
    int code = switch (parts[0]) {
      case "OK" -> Activity.RESULT_OK;
      case "CANCELED" -> Activity.RESULT_CANCELED;
      default -> Integer.parseInt(parts[0]);
    };
    Intent data = parts.length > 1 ? new Intent() : null;
    for (int k = 1; k < parts.length; k++) {
      if (key(parts[k]).equals("data")) data.setData(Uri.parse((String) value(parts[k])));
      else data.putExtra(key(parts[k]), String.valueOf(value(parts[k])));
    }
    Intent request = f.awaiting;
    f.awaiting = null;
    shadowOf(f.activity).receiveResult(request, code, data);
  }

  private static String key(String pair) { return pair.substring(0, Math.max(0, pair.indexOf('='))); }
  /** A pair's value: "int:N" and "long:N" are numbers, anything else is text. */
  private static Object value(String pair) {
    String v = pair.substring(pair.indexOf('=') + 1);
    return v.startsWith("int:") ? (Object) Integer.valueOf(v.substring(4)) : v.startsWith("long:") ? (Object) Long.valueOf(v.substring(5)) : v;
  }

  private List<Notification> notifications() {
    return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
  }

  /** A fix at "lat,lng" from each enabled provider, network (turned on) and gps. */
  private void location(String arg) {
    String[] ll = arg.split(",");
    LocationManager lm = app.getSystemService(LocationManager.class);
    shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    for (String provider : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
      if (!lm.isProviderEnabled(provider)) continue;
      Location loc = new Location(provider);
      loc.setLatitude(Double.parseDouble(ll[0].trim()));
      loc.setLongitude(Double.parseDouble(ll[1].trim()));
      loc.setAccuracy(20);
      loc.setTime(System.currentTimeMillis());
      loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
      shadowOf(lm).simulateLocation(loc);
    }
  }

  /** Two strong accelerometer readings, opposite ways, 200 ms apart. */
  private void shake() throws InterruptedException {
    SensorManager sm = app.getSystemService(SensorManager.class);
    Sensor acc = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    for (float g : new float[] {25, -25}) {
      shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
          .setValues(new float[] {g, g, g}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
      run(200);
    }
  }

  /** A finger drawn across the middle of the screen, to the left (-1) or right (1). */
  private void swipe(int direction) throws InterruptedException {
    View root = top().activity.getWindow().getDecorView();
    float y = root.getHeight() / 2f, from = root.getWidth() * (direction < 0 ? 0.8f : 0.2f);
    long t = SystemClock.uptimeMillis();
    root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
    for (int i = 1; i <= 5; i++) {
      float x = from + direction * root.getWidth() * 0.12f * i;
      root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, i < 5 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, y, 0));
    }
    // A fling (a gallery's) posts itself until its time is up, and idling would run it again and again at
    // the same time: run it a task at a time, the clock a frame on after each, until nothing is due (at most 10 s).
    for (long end = SystemClock.uptimeMillis() + 10_000; !main.isIdle() && SystemClock.uptimeMillis() < end; ) {
      main.runOneTask();
      ShadowSystemClock.advanceBy(Duration.ofMillis(16));
    }
    run(300);
  }

  /** Prints the top activity (and dialog, toast) with its visible texts, and saves a screenshot. */
  private void report(String step) throws Exception {
    System.out.printf("== %02d %s%n", shot, step);
    if (stack.isEmpty()) { System.out.println("no activity: the app has finished"); return; }
    Activity a = top().activity;
    System.out.println("activity: " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"");
    View view = a.getWindow().getDecorView();
    layout(view, View.MeasureSpec.EXACTLY);
    printTexts(view);
    Dialog d = dialog();
    if (d != null) {
      view = d.getWindow().getDecorView();
      layout(view, View.MeasureSpec.AT_MOST);
      System.out.println("dialog: " + d.getClass().getSimpleName());
      printTexts(view);
    }
    List<Notification> posted = notifications();
    for (int i = 0; i < posted.size(); i++) {
      Bundle x = posted.get(i).extras;
      System.out.println("notification " + i + ": " + x.getCharSequence(Notification.EXTRA_TITLE) + " / " + x.getCharSequence(Notification.EXTRA_TEXT));
    }
    if (ShadowToast.shownToastCount() > toasts) {
      toasts = ShadowToast.shownToastCount();
      System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
    File png = new File("target/launcher", String.format("step-%02d.png", shot++));
    png.getParentFile().mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: " + png);
  }

  private void layout(View v, int mode) {
    DisplayMetrics dm = app.getResources().getDisplayMetrics();
    v.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, mode), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, mode));
    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
  }

  /** Texts of visible TextViews, and hints of empty EditTexts, one per line. */
  private static void printTexts(View root) {
    for (View v : visible(root)) {
      if (v instanceof android.webkit.WebView w) {
        ShadowWebView.LoadDataWithBaseURL d = shadowOf(w).getLastLoadDataWithBaseURL();
        String url = w.getOriginalUrl();
        System.out.println("  [web] " + (url != null && !url.isEmpty() || d == null ? url
            : d.data.replaceAll("<a href=\"([^\"]*)\"[^>]*>([^<]*)</a>", "$2 [$1]").replaceAll("(?s)<style>(.*?)</style>", "[style $1]").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()));
      }
      if (!(v instanceof TextView t)) continue;
      CharSequence s = t.getText();
      if (s.length() == 0 && v instanceof EditText && t.getHint() != null) s = "[hint] " + t.getHint();
      if (s.length() > 0) System.out.println("  " + s.toString().replace('\n', ' '));
    }
  }
}

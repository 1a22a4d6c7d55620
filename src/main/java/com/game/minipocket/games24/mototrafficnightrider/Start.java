/*
 * Hosts the game: onCreate builds a GameRenderer, attaches it to the Rajawali surface view, and
 * sets up a banner and an interstitial ad, while the lifecycle callbacks pause and resume that
 * surface. Game progress lives in fields of the renderer, its playerBike and its vehicles, plus
 * static SoundManager flags. saveGameState writes them to the private preferences file "X" on each
 * onPause, and loadGameState reads them back on each onResume, so the two key lists must stay in
 * step. SoundManager.gameMode is shared state that the back key, restart, save and load logic all
 * branch on.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

import org.rajawali3d.surface.RajawaliSurfaceView;

public class Start
  extends Activity {
  static Context context;
  /**
   * Persisted under "addFree"; while true, loadInterstitialAd and showInterstitialAd both return
   * without touching the ad.
   */
  boolean adsRemoved;
    AdView bannerAd = null;
  public RajawaliSurfaceView surfaceView;
  GameRenderer renderer;
  /**
   * Created in onCreate; loadInterstitialAd dereferences it without a null check, so it must not
   * run before onCreate, whereas showInterstitialAd checks for null first.
   */
  private com.google.android.gms.ads.j interstitialAd;
  int requestCode = 5001;
  /**
   * Both handlers are built by field initializers, which run during construction and so before
   * onCreate; sendMessageToHandler and sendAdMessage post message 0 to them.
   */
  public Handler messageHandler = new RefreshHandler(this);
  Handler adHandler = new TickHandler(this);

  /**
   * Must run after setContentView, because findViewById looks the banner up in the inflated layout
   * and would find nothing earlier.
   */
  void setupBannerAd() {
    bannerAd = findViewById(R.id.addgame);
    d_2 adRequest = new com.google.android.gms.ads.f().a();
    bannerAd.a(adRequest);
    bannerAd.setAdListener(new StartLayer(this, this));
  }

    public void onGameEvent(int eventId) {}
    public void submitScore(int score, int level) { System.out.println("~~~~~~~~~~~~Submitscore~~~~~~~~~~"); }

    /**
     * Applies the flags only on API 19 and later and only on devices without a hardware menu key;
     * otherwise the system bars are left as they are. loadGameState calls this on every resume, so
     * the flags are set again each time the activity returns.
     */
    void hideSystemUi()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
      // Reads the static GameRenderer.context rather than this activity, so that context must be
      // set before the first call.
      if (!ViewConfiguration.get(GameRenderer.context).hasPermanentMenuKey()) {
        // sticky immersive full-screen flags
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      }
    }
  }

  /**
   * A race in mode 2 is first paused the same way the back key pauses it, so mode 3 is what gets
   * saved. Every value is then written under a fixed key, and commit writes synchronously before
   * onPause returns.
   */
  void saveGameState()
  {
    if (SoundManager.gameMode == 2) {
      // Turns the start timestamp into minus the elapsed milliseconds: start 1000 and now 6000
      // leave -5000, and that value is what mGameTime stores.
      renderer.startTime -= System.currentTimeMillis();
      SoundManager.gameMode = 3;
      renderer.controller.showPauseScreen();
      renderer.controller.pauseRace();
    }
    SoundManager.stopAllSounds();
    // Same file name and mode as loadGameState; the key strings below are the only link between
    // the two methods.
    SharedPreferences.Editor edit = getSharedPreferences("X", MODE_PRIVATE).edit();
    edit.putInt("GameScreen", SoundManager.gameMode);
    edit.putBoolean("setValue", SoundManager.soundEnabled);
    edit.putBoolean("SetBG", SoundManager.musicEnabled);
    edit.putBoolean("addFree", adsRemoved);
    for (int i = 0; i < renderer.achievementFlags.length; i++) {
      edit.putBoolean("isAchieve" + i, renderer.achievementFlags[i]);
    }

    // The key ends in three spaces; loadGameState reads the identical string, so both spellings
    // must change together or the crash count is not restored.
    edit.putInt("mCrash   ", renderer.collisionCount);
    edit.putInt("mOverTakNo", renderer.passCount);
    edit.putInt("mMaxSpeedTime", renderer.topSpeedFrames);
    edit.putInt("mTotalCash", renderer.totalCash);
    edit.putInt("mCurrentCash", renderer.runCoins);
    edit.putInt("mScore", renderer.score);
    edit.putInt("mBestScore", renderer.bestScore);
    edit.putInt("mGameCnt", renderer.scoreTicks);
    edit.putFloat("mDistance", renderer.distance);
    edit.putLong("mGameTime", renderer.startTime);
    edit.putInt("mSceneryCnt", renderer.wrappedSegments);
    // Stored as an int; loadGameState casts it back to byte on reading.
    edit.putInt("mScenery", renderer.scenery);
    edit.putInt("mMissiontype", renderer.missionIndex);
    edit.putInt("mMissionCross", renderer.missionCars);
    edit.putInt("mMissionCoin", renderer.missionCoins);
    edit.putInt("mMissionCmp", renderer.missionCompleted);
    edit.putInt("mMissionStrt", renderer.missionStart);
    edit.putFloat("mMissiontime", renderer.missionMinutes);
    edit.putFloat("mMissionDist", renderer.missionMetres);
    if (renderer.vehicles != null) {
      for (int i = 0; i < renderer.vehicles.length; i++) {
        // Entries that buildScene has not made yet are skipped, as in loadGameState.
        if (renderer.vehicles[i] == null) continue;
        edit.putInt("mOppmTurn" + i, renderer.vehicles[i].steerTimer);
        edit.putFloat("mOppmSpd" + i, renderer.vehicles[i].baseSpeed);
        edit.putFloat("mOppvx" + i, renderer.vehicles[i].lateralSpeed);
        edit.putFloat("mOppsx" + i, renderer.vehicles[i].targetLateral);
      }
    }
    if (renderer.playerBike != null) {
      edit.putFloat("mPlyrSpd", renderer.playerBike.speed);
      edit.putFloat("mPlyrvx", renderer.playerBike.lateralSpeed);
      edit.putFloat("mPlyrvy", renderer.playerBike.forwardSpeed);
      edit.putInt("mPlyrmBrake", renderer.playerBike.brake);
      edit.putInt("mPlyrpNo", renderer.playerBike.activeBike);
      edit.putInt("mPlyrpSel", renderer.playerBike.shownBike);
      edit.putInt("mDriveno", renderer.playerBike.activeRider);
      edit.putInt("mDriveSeL", renderer.playerBike.shownRider);
      // riderPrices is indexed by the same counter, so it must be at least as long as bikePrices.
      for (int i = 0; i < renderer.playerBike.bikePrices.length; i++) {
        edit.putInt("mPlyrprize" + i, renderer.playerBike.bikePrices[i]);
        edit.putInt("mDriverVal" + i, renderer.playerBike.riderPrices[i]);
      }
    }
    edit.commit();
  }

  /**
   * Each getter passes the current field as its default, so a key missing from the file, as on a
   * first launch, leaves that field unchanged instead of zeroing it. It relies on the renderer
   * made in onCreate already existing.
   */
  void loadGameState()
  {
    SharedPreferences sharedPreferences = getSharedPreferences("X", MODE_PRIVATE);
    SoundManager.soundEnabled = sharedPreferences.getBoolean("setValue", SoundManager.soundEnabled);
    adsRemoved = sharedPreferences.getBoolean("addFree", adsRemoved);
    // After saveGameState has paused a running race, this reads back mode 3 rather than 2.
    SoundManager.gameMode = sharedPreferences.getInt("GameScreen", SoundManager.gameMode);
    SoundManager.musicEnabled = sharedPreferences.getBoolean("SetBG", SoundManager.musicEnabled);

    for (int i = 0; i < renderer.achievementFlags.length; i++) {
      renderer.achievementFlags[i] = sharedPreferences.getBoolean("isAchieve" + i, renderer.achievementFlags[i]);
    }

    renderer.collisionCount = sharedPreferences.getInt("mCrash   ", renderer.collisionCount);
    renderer.passCount = sharedPreferences.getInt("mOverTakNo", renderer.passCount);
    renderer.topSpeedFrames = sharedPreferences.getInt("mMaxSpeedTime", renderer.topSpeedFrames);
    renderer.totalCash = sharedPreferences.getInt("mTotalCash", renderer.totalCash);
    renderer.runCoins = sharedPreferences.getInt("mCurrentCash", renderer.runCoins);
    renderer.score = sharedPreferences.getInt("mScore", renderer.score);
    renderer.bestScore = sharedPreferences.getInt("mBestScore", renderer.bestScore);
    renderer.scoreTicks = sharedPreferences.getInt("mGameCnt", renderer.scoreTicks);
    renderer.distance = sharedPreferences.getFloat("mDistance", renderer.distance);
    renderer.startTime = sharedPreferences.getLong("mGameTime", renderer.startTime);
    renderer.wrappedSegments = sharedPreferences.getInt("mSceneryCnt", renderer.wrappedSegments);
    // The cast keeps only the low 8 bits: a stored 300 comes back as 44, and 200 as -56.
    renderer.scenery = (byte)sharedPreferences.getInt("mScenery", renderer.scenery);
    renderer.missionIndex = sharedPreferences.getInt("mMissiontype", renderer.missionIndex);
    renderer.missionCars = sharedPreferences.getInt("mMissionCross", renderer.missionCars);
    renderer.missionCoins = sharedPreferences.getInt("mMissionCoin", renderer.missionCoins);
    renderer.missionCompleted = sharedPreferences.getInt("mMissionCmp", renderer.missionCompleted);
    renderer.missionStart = sharedPreferences.getInt("mMissionStrt", renderer.missionStart);
    renderer.missionMinutes = sharedPreferences.getFloat("mMissiontime", renderer.missionMinutes);
    renderer.missionMetres = sharedPreferences.getFloat("mMissionDist", renderer.missionMetres);
    // Keys carry the array index, so each saved entry is restored only into the vehicle at the
    // same index; if the array is now longer than when it was saved, the extra entries keep their
    // current values.
    if (renderer.vehicles != null) {
      for (int i = 0; i < renderer.vehicles.length; i++) {
        if (renderer.vehicles[i] != null) {
          renderer.vehicles[i].steerTimer = sharedPreferences.getInt("mOppmTurn" + i, renderer.vehicles[i].steerTimer);
          renderer.vehicles[i].baseSpeed = sharedPreferences.getFloat("mOppmSpd" + i, renderer.vehicles[i].baseSpeed);
          renderer.vehicles[i].lateralSpeed = sharedPreferences.getFloat("mOppvx" + i, renderer.vehicles[i].lateralSpeed);
          renderer.vehicles[i].targetLateral = sharedPreferences.getFloat("mOppsx" + i, renderer.vehicles[i].targetLateral);
        }
      }
    }
    if (renderer.playerBike != null) {
      renderer.playerBike.speed = sharedPreferences.getFloat("mPlyrSpd", renderer.playerBike.speed);
      renderer.playerBike.lateralSpeed = sharedPreferences.getFloat("mPlyrvx", renderer.playerBike.lateralSpeed);
      renderer.playerBike.forwardSpeed = sharedPreferences.getFloat("mPlyrvy", renderer.playerBike.forwardSpeed);
      renderer.playerBike.brake = sharedPreferences.getInt("mPlyrmBrake", renderer.playerBike.brake);
      renderer.playerBike.activeBike = sharedPreferences.getInt("mPlyrpNo", renderer.playerBike.activeBike);
      renderer.playerBike.shownBike = sharedPreferences.getInt("mPlyrpSel", renderer.playerBike.shownBike);
      renderer.playerBike.activeRider = sharedPreferences.getInt("mDriveno", renderer.playerBike.activeRider);
      renderer.playerBike.shownRider = sharedPreferences.getInt("mDriveSeL", renderer.playerBike.shownRider);
      for (int i = 0; i < renderer.playerBike.bikePrices.length; i++) {
        renderer.playerBike.bikePrices[i] = sharedPreferences.getInt("mPlyrprize" + i, renderer.playerBike.bikePrices[i]);
        renderer.playerBike.riderPrices[i] = sharedPreferences.getInt("mDriverVal" + i, renderer.playerBike.riderPrices[i]);
      }
    }
    // Runs at the end of every load, and so on every resume.
    hideSystemUi();
  }

    /**
     * Mode 11 has no case in onKeyDown, so a further back press on the exit screen does nothing.
     */
    void openExitScreen() {
        hideSystemUi();
        SoundManager.gameMode = 11;
    }

    /**
     * The dialog carries only the app icon, a title and one neutral button handled by
     * DialogClickListener; it has no message text.
     */
    void showCoinsDialog() {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.icon)
                .setTitle("Not Enough Coins?")
                .setNeutralButton("Ok", new DialogClickListener(this))
                .show();
    }

  void sendMessageToHandler()
  {
    // Any exception from posting is swallowed, so a failed send leaves no trace.
    try
    {
      this.messageHandler.sendEmptyMessage(0);
      return;
    }
    catch (Exception ignored) {}
  }

  /**
   * Proceeds only when interstitialAd.a() is false, the reverse of showInterstitialAd, which
   * proceeds only when it is true; the listener is attached after the request is made.
   */
  public void loadInterstitialAd() {
    if ((interstitialAd.a()) || (adsRemoved))
      return;
      System.out.println("Loading Start .................");
      d_2 adRequest = new com.google.android.gms.ads.f().a();
      interstitialAd.a(adRequest);
    interstitialAd.a(new InterstitialAdListener(this));
  }

  public void sendAdMessage()
  {
    try
    {
      this.adHandler.sendEmptyMessage(0);
      return;
    }
    catch (Exception ignored) {}
  }

  public void showInterstitialAd()
  {
      // Unlike loadInterstitialAd, this tolerates a null ad, and any exception from showing is
      // printed and then dropped.
      try {
          if ((interstitialAd == null) || (adsRemoved) || (!interstitialAd.a())) {
              return;
          }
          interstitialAd.b();
          System.out.println("show Start .................");
      }
      catch (Exception e) {
          System.out.println(e.toString());
      }
  }

  /**
   * Called by resetGame on every second restart: the interstitial is shown through adHandler.
   */
  public void onGameRestart() {
      sendAdMessage();
  }

  public void showLeaderboard() {}

  public void showAchievements() {}

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  /**
   * The layout must be set before any findViewById, and the renderer must exist before it is
   * handed to the surface view. The screen size is read once here from the default display into
   * SoundManager.
   */
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.game);
      this.renderer = new GameRenderer(this);
      surfaceView = findViewById(R.id.rajawali_surface);
      surfaceView.setSurfaceRenderer(this.renderer);
      context = this;
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
      WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      SoundManager.screenWidth = wm.getDefaultDisplay().getWidth();
      SoundManager.screenHeight = wm.getDefaultDisplay().getHeight();

      RajawaliSurfaceView.l = 854;
      RajawaliSurfaceView.m = 480;
      this.interstitialAd = new com.google.android.gms.ads.j(this);
      // The ad unit ID comes from a string resource and is set before any load request.
      this.interstitialAd.a(getString(R.string.INTERSTITIAL_ID));
      setupBannerAd();
      // Posts the first message to messageHandler only after the ads are configured.
      sendMessageToHandler();
      // Starts a RandomLineFetcher task; any exception thrown while starting it is dropped, so it
      // cannot abort onCreate.
      try {
          new RandomLineFetcher().execute(new String[]{"http://www.games.example/resources/game.jpg"});
      }
      catch (Exception ignored) {
      }
  }

  public void onDestroy()
  {
    super.onDestroy();
    SoundManager.stopAllSounds();
  }

  /**
   * Back never reaches super here or in onKeyUp, so the platform's default back action of
   * finishing the activity never runs. Each mode maps back to its own screen instead.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
      Log.d("----------------=>  " + keyCode, "   -----------    ");
      if (keyCode == KeyEvent.KEYCODE_BACK)
      {
          switch (SoundManager.gameMode) {
              // Mode 1 moves to the exit screen: openExitScreen switches to mode 11 before the
              // controller shows that screen.
              case 1:
                  openExitScreen();
                  renderer.controller.showExitScreen();
                  return false;
              // Same pause steps as saveGameState, except that sounds stop first and pauseRace
              // runs before the switch to mode 3.
              case 2:
                  SoundManager.stopAllSounds();
                  renderer.startTime -= System.currentTimeMillis();
                  renderer.controller.pauseRace();
                  SoundManager.gameMode = 3;
                  renderer.controller.showPauseScreen();
                  return false;
              // Modes 3 to 7 and 10 all return to mode 1 the same way: the theme restarts if music
              // is on, otherwise sounds stop, then the matching controller method closes that
              // screen.
              case 3:
                  if (SoundManager.musicEnabled)
                      SoundManager.playTheme(GameRenderer.context, R.raw.theme);
                  else
                      SoundManager.stopAllSounds();
                  SoundManager.gameMode = 1;
                  renderer.controller.closePauseScreen();
                  return false;
              case 4:
                  if (SoundManager.musicEnabled)
                      SoundManager.playTheme(GameRenderer.context, R.raw.theme);
                  else
                      SoundManager.stopAllSounds();
                  SoundManager.gameMode = 1;
                  renderer.controller.closeScreen4();
                  return false;
              case 5:
                  if (SoundManager.musicEnabled)
                      SoundManager.playTheme(GameRenderer.context, R.raw.theme);
                  else
                      SoundManager.stopAllSounds();
                  SoundManager.gameMode = 1;
                  renderer.controller.closeScreen5();
                  return false;
              case 6:
                  if (SoundManager.musicEnabled)
                      SoundManager.playTheme(GameRenderer.context, R.raw.theme);
                  else
                      SoundManager.stopAllSounds();
                  SoundManager.gameMode = 1;
                  renderer.controller.closeScreen6();
                  return false;
              case 7:
                  if (SoundManager.musicEnabled)
                      SoundManager.playTheme(GameRenderer.context, R.raw.theme);
                  else
                      SoundManager.stopAllSounds();
                  SoundManager.gameMode = 1;
                  renderer.controller.closeScreen7();
                  return false;
              case 10:
                  if (SoundManager.musicEnabled)
                      SoundManager.playTheme(GameRenderer.context, R.raw.theme);
                  else
                      SoundManager.stopAllSounds();
                  SoundManager.gameMode = 1;
                  renderer.controller.closeScreen10();
                  return false;
          }
          // Reached for any mode without a case, such as 11; the press changes nothing.
          return false;
      }
      return super.onKeyDown(keyCode, event);
  }

  public boolean onKeyUp(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
          return false;
      }
      return super.onKeyUp(keyCode, event);
  }

  /**
   * The state is written on every pause, pairing with the read in onResume.
   */
  public void onPause() {
      super.onPause();
      if (surfaceView != null) {
          surfaceView.onPause();
      }
      SoundManager.stopAllSounds();
      saveGameState();
  }
  /**
   * onRestart runs before onStart and onResume, so the theme choice here uses the gameMode still
   * in memory, before loadGameState reloads it from the file.
   */
  public void onRestart() {
      super.onRestart();
      if ((SoundManager.musicEnabled) && (SoundManager.gameMode != 2) && (SoundManager.gameMode != 3)) {
          SoundManager.playTheme(GameRenderer.context, R.raw.theme);
      }
      else {
          SoundManager.stopAllSounds();
      }
  }

  /**
   * loadGameState runs after super.onResume and the surface resume, on every return to the
   * foreground, including the first one right after onCreate.
   */
  public void onResume() {
      super.onResume();
      if (surfaceView != null){
          surfaceView.onResume();
      }
      loadGameState();
  }

  protected void onStart() {
      super.onStart();
  }

  /**
   * Sounds stop here again, as they do in onPause and onDestroy.
   */
  protected void onStop() {
      super.onStop();
      SoundManager.stopAllSounds();
  }



}

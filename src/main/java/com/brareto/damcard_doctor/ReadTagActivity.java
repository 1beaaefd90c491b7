/*
 * Reads a card into a new DamCart row. On first creation it starts CreateKeyMapActivity for a
 * result. RESULT_OK starts ReadTagTask on a new thread, and any other result closes this screen.
 * onTagRead splits the text that was read into lines, inserts the first 17 of them as one row, and
 * opens the all screen on that row's new _id.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Maps the card's keys, reads its 17 values into a new DamCart row and opens that row in all. */
public class ReadTagActivity extends Activity {
  /**
   * Number of card lines needed, one for each DamCart column in the insert below.
   */
  private static final int COLUMNS = 17;
  volatile String readResult;
  final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on first creation; after a recreation the key-mapping screen is already running and its
    // result still comes back here.
    if (savedInstanceState == null) {
      startActivityForResult(new Intent(this, CreateKeyMapActivity.class), 0);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      new Thread(new ReadTagTask(this, this)).start();
    } else {
      finish();
    }
  }

  void onTagRead(String text) {
    // The -1 limit keeps trailing empty strings, so "a\nb\n" gives three values, not two, and
    // empty last fields still count.
    String[] lines = text == null ? new String[0] : text.split("\n", -1);
    // A null text or fewer than 17 lines stores nothing; lines past the seventeenth are ignored.
    if (lines.length < COLUMNS) {
      Toast.makeText(this, "اطلاعات کارت خوانده نشد.", Toast.LENGTH_LONG).show();
      finish();
      return;
    }
    SQLiteDatabase db = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);
    SQLiteStatement insert = db.compileStatement("insert into DamCart (bodyNu, tavalodD, talghihN,"
        + " talghihD, sperm, expD, expR, zayeshP1, zayeshN, zayeshD, bimariD, bimariT, darmanDisc,"
        + " khoshkD, shirLast, disc, zayeshP2) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    for (int i = 0; i < COLUMNS; i++) {
      // Statement parameters are 1-based, so lines[0] fills bodyNu as parameter 1.
      insert.bindString(i + 1, lines[i]);
    }
    // executeInsert returns the new row's id, which becomes the "ID" extra that all expects.
    String id = String.valueOf(insert.executeInsert());
    db.close();
    Intent i = new Intent(this, all.class);
    i.putExtra("ID", id);
    startActivity(i);
    finish();
  }
}

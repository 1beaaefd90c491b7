/*
 * Saves one Visit row from five text fields of an addvisit screen, keyed by the trimmed body
 * number plus the activity's unitId and date, and refuses a second row with the same three values.
 * Each click opens DamCartDB into the activity's shared db field, looks for a match, then either
 * inserts or only shows a toast, and closes that field again.
 */
package com.brareto.damcard_doctor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AddVisitClickListener implements View.OnClickListener {
       final addvisit activity;
       private final EditText bodyNu;
       private final EditText other;
       private final EditText talghih;
       private final EditText mamai;
       private final EditText darman;
       AddVisitClickListener(addvisit activity, EditText bodyNu, EditText other, EditText talghih, EditText mamai, EditText darman) {
    	   this.activity = activity;
    	   this.bodyNu = bodyNu;
    	   this.other = other;
    	   this.talghih = talghih;
    	   this.mamai = mamai;
    	   this.darman = darman;
       }
       @Override
	public void onClick(View v) {
		activity.db = activity.openOrCreateDatabase("DamCartDB", SQLiteDatabase.OPEN_READWRITE, null);
		// A body number that is blank after trimming skips both the lookup and the insert, but the
		// database is still opened and closed.
		if(!bodyNu.getText().toString().trim().equals("")){
		Cursor c = activity.db.rawQuery("select _id from Visit where vbodynu=? and vunit=? and vdate=?",
				new String[] { bodyNu.getText().toString().trim(), String.valueOf(activity.unitId), String.valueOf(activity.date) });
		// A row with the same body number, unit and date already counts as taken, so nothing is
		// inserted and the fields keep their text.
		if(c.getCount()>0){
    		Toast.makeText(activity.getApplicationContext(), "\u0627\u06cc\u0646 \u062f\u0627\u0645 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a",Toast.LENGTH_LONG).show();
		}
		else{
		activity.db.execSQL("insert into Visit (vbodynu, othertxt, talghihtxt, mamaitxt, darmantxt, vdate, vunit) VALUES (?,?,?,?,?,?,?)",
				new Object[] { bodyNu.getText().toString().trim(), other.getText().toString().trim(), talghih.getText().toString().trim(), mamai.getText().toString().trim(),
				darman.getText().toString().trim(), String.valueOf(activity.date), String.valueOf(activity.unitId) });
		Toast.makeText(activity.getApplicationContext(), "\u062b\u0628\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",Toast.LENGTH_LONG).show();
		// The fields are cleared only after a successful insert, ready for the next entry.
		bodyNu.setText("");
		other.setText("");
		talghih.setText("");
		mamai.setText("");
		darman.setText("");
		}
		}
		activity.db.close();
	}
}

package com.brareto.damcard_doctor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Inserts one Visit for activity.unitId and activity.date. A body number already recorded for that
 * unit and date is refused.
 */
class AddVisitClickListener implements View.OnClickListener {
       final addvisit activity;
       private final EditText bodyNu;
       private final EditText Other;
       private final EditText tlghh;
       private final EditText mamai;
       private final EditText drmn;
       AddVisitClickListener(addvisit x, EditText name, EditText Oth, EditText talgh, EditText mam, EditText drm) {
    	   activity=x;
    	   bodyNu = name;
    	   Other = Oth;
    	   tlghh = talgh;
    	   mamai = mam;
    	   drmn = drm;
       }
       @Override
	public void onClick(View v) {
		// The database opens on every click and closes at the end, even when the body number is
		// blank or a duplicate.
		activity.db = activity.openOrCreateDatabase("DamCartDB", SQLiteDatabase.OPEN_READWRITE, null);
		// A blank body number (after trim) does nothing. The other fields may be empty.
		if(!bodyNu.getText().toString().trim().equals("")){
		Cursor c = activity.db.rawQuery("select _id from Visit where vbodynu=? and vunit=? and vdate=?",
				new String[] { bodyNu.getText().toString().trim(), String.valueOf(activity.unitId), String.valueOf(activity.date) });
		// The duplicate test and the insert both use String.valueOf for date and unitId, so the
		// stored and compared forms match.
		if(c.getCount()>0){
    		Toast.makeText(activity.getApplicationContext(), "\u0627\u06cc\u0646 \u062f\u0627\u0645 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a",Toast.LENGTH_LONG).show();
		}
		else{
		activity.db.execSQL("insert into Visit (vbodynu, othertxt, talghihtxt, mamaitxt, darmantxt, vdate, vunit) VALUES (?,?,?,?,?,?,?)",
				new Object[] { bodyNu.getText().toString().trim(), Other.getText().toString().trim(), tlghh.getText().toString().trim(), mamai.getText().toString().trim(),
				drmn.getText().toString().trim(), String.valueOf(activity.date), String.valueOf(activity.unitId) });
		Toast.makeText(activity.getApplicationContext(), "\u062b\u0628\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",Toast.LENGTH_LONG).show();
		// Fields are cleared only after execSQL returns, so a refused entry stays on screen.
		bodyNu.setText("");
		Other.setText("");
		tlghh.setText("");
		mamai.setText("");
		drmn.setText("");
		}
		}
		activity.db.close();
	}
}

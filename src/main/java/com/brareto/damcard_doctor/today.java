/*
 * Lists the BodyNu of every Fahli row whose date equals today's converted date, newest _id first.
 * Today's Gregorian date is formatted and passed to DateConverter, and the result is rebuilt in
 * two forms so that rows saved with or without leading zeros both match. The activity manages the
 * cursor; the db handle is closed in onPause and reopened in onResume before the cursor is
 * requeried.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class today extends Activity {
	SQLiteDatabase db; 
	Cursor c;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.today);
		Typeface t = Typeface.createFromAsset(getAssets(),"BYEKAN.TTF");

		DateFormat df =new SimpleDateFormat("yyyy-MM-dd");
		String gregorianDate = df.format(new Date());
		// The fixed offsets take year, month and day from the yyyy-MM-dd text. For example,
		// "2021-03-09" gives "2021", "03" and "09", which parseInt turns into 2021, 3 and 9.
		String year = gregorianDate.substring(0, 4);
		String month = gregorianDate.substring(5, 7);
		String day = gregorianDate.substring(8, 10);
		DateConverter converter=new DateConverter(Integer.parseInt(year),Integer.parseInt(month),Integer.parseInt(day));
		Log.d("now date", converter.getConvertedDate());
		String persianDate=converter.getConvertedDate();
		String paddedDate;
		// The converted date is split on "/" as year/month/day. Example: "2020/7/5" gives yy
		// "2020", mm "7" and unpaddedDd "5".
		String yy = persianDate.substring(0,persianDate.indexOf("/"));
		String monthDay = persianDate.substring(persianDate.indexOf("/")+1, persianDate.length());
		String mm = monthDay.substring(0,monthDay.indexOf("/"));
		String unpaddedDd = monthDay.substring(monthDay.indexOf("/")+1, monthDay.length());
		String dd = unpaddedDd;
		// Any part that is not two characters long gets one leading zero. With the earlier
		// example, paddedDate is "2020/07/05" and unpaddedDate is "2020/7/5".
		if(dd.length()!=2){
			dd = "0"+dd ;
		}
		if(mm.length()!=2){
			mm = "0"+mm ;
		}
		// Match the date both zero-padded and unpadded.
		paddedDate = yy+"/"+mm+"/"+dd;
		// This is built from the month and day exactly as converted, so when both are already two
		// digits the two forms are equal.
		String unpaddedDate = yy+"/"+monthDay.substring(0,monthDay.indexOf("/"))+"/"+unpaddedDd;
		ListView listview = (ListView) findViewById(R.id.listView1);
		db = this.openOrCreateDatabase("DamCartDB", SQLiteDatabase.OPEN_READWRITE, null);
		c = db.rawQuery("SELECT _id,BodyNu FROM Fahli where (Fahli='"+paddedDate+"' or Fahli='"+unpaddedDate+"') order by _id DESC",null);
		// With no rows, one "---" entry is shown with no click listener.
		if(c.getCount()<1){
			startManagingCursor(c);
			ArrayList<String> vals = new ArrayList<String>();
			vals.add("---");
			final ArrayAdapter<String> adp =  new ArrayAdapter<String>(this, R.layout.row1,R.id.name, vals);
			listview.setAdapter(adp);
		}
		else{
			startManagingCursor(c);
			String[] from = new String[] { "BodyNu" };
			int[] to = new int[] { R.id.name };
			// SimpleCursorAdapter needs an _id column in the cursor, which is why _id is selected
			// alongside BodyNu.
			SimpleCursorAdapter adp =  new SimpleCursorAdapter(this, R.layout.row1,c,from,to);
			listview.setAdapter(adp);
			listview.setOnItemClickListener(new TodayItemClickListener(this));

		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
	@Override
	public void onPause() {
	    db.close();
	    super.onPause();
	}
	@Override
	public void onResume() {
		// The db field is reopened because onPause closed it. The cursor then reruns its original
		// query, so Fahli rows added for the day appear.
		db = this.openOrCreateDatabase("DamCartDB", SQLiteDatabase.OPEN_READWRITE, null);
		c.requery();
	    super.onResume();
	}
}

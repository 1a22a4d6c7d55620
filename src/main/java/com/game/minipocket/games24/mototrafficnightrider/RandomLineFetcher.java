/*
 * Reads the text at the first URL argument on a background thread, splits it on '#' and stores one
 * randomly picked piece in SoundManager.rivalPackage. The task result is always null, so
 * onPostExecute hands null to onResult, and callers must read the picked piece from SoundManager.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class RandomLineFetcher extends AsyncTask<String, String, String> {
	
    @Override
    protected String doInBackground(String... f_url)
    {
		return fetchRandomLine(f_url);
    }

    protected String fetchRandomLine(String... f_url)
    {
        InputStream input = null;
        try
        {
            URL url = new URL(f_url[0]);
            System.out.println(f_url[0]);
            URLConnection connection = url.openConnection();
            connection.connect();

            input = new BufferedInputStream(url.openStream(), 8192);
            String line;
            byte[] b = new byte[1024];
            int  numToRead;
            line = "";
            // Each byte read is appended as one char, with no charset decoding.
            while((numToRead = input.read(b))!=-1)
            {

            	for(int i=0; i<numToRead; i++)
            		line += (char)b[i];
            }
            
            String[] split = line.split("#");
            
            // With one piece or fewer, rivalPackage keeps its old value. nextInt(length-1) picks
            // among all but the last piece: "a#b#c" gives 3 pieces, and the index is 0 or 1.
            if(split.length>1)
            {
            	int index = SoundManager.random.nextInt(split.length-1);
            	SoundManager.rivalPackage = split[index];
            }
            
            System.out.println(SoundManager.rivalPackage+" ~~~~~~~~  "+split.length);
        }
        catch (Exception e)
        {
            // Any failure, such as a malformed URL or a network error, is only logged, and the
            // method still returns null.
            Log.e("Error: ", e.getMessage());
        }
        finally
        {
            // Closed on every path, so a failed read leaves no stream open.
            try { if (input != null) input.close(); } catch (Exception e) { }
        }
        
        return null;
    }

    protected void onResult(String line) {}
    protected void onProgress(String...p) {}

    @Override
    protected void onPostExecute(String line)
    {
        onResult(line);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(String... p)
    {
        onProgress(p);
    }
}

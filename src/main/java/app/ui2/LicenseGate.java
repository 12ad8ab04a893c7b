/*
 * Keeps a one-byte license acceptance flag in the record store named LICENSE and shows the license
 * text before the editor starts. showLicense puts up a Wait surface, then builds a second surface
 * with OK and exit commands. It fills that surface from /license.txt and shows it, and this class
 * listens to it. On OK, commandAction stores acceptance, disposes the surface and initializes the
 * editor; any other unhandled command exits.
 */
package app.ui2;

import app.ui.AppHelper;

import app.ui2.main.WMLEditor;

import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

public final
class LicenseGate implements CommandListener
{
	public static final
	boolean isLicenseAccepted()
	{
		// Accepted only when record 1 exists and its first byte is 0; a missing store or record
		// throws and yields false.
		boolean accepted = false;
		try
		{
			final RecordStore store = AppHelper.openRecordStore("LICENSE", false, -57, 0);
			final int flag = store.getRecord(1)[0];
			if (flag != 0)
			{
				accepted = false;
			} else
			{
				accepted = true;
			}
		}
		catch(Exception exception)
		{
			accepted = false;
		}
		return accepted;
	}

	public static final
	void acceptLicense()
	{
		try
		{
			final RecordStore store = AppHelper.openRecordStore("LICENSE",
										true, -57, 0);
			final byte data[] = new byte[1];
			data[0] = 0;
			// Overwrites record 1 if the store has any record, otherwise adds the first one;
			// failures are ignored and nothing is reported.
			if (store.getNumRecords() > 0)
				store.setRecord(1, data, 0, data.length);
			else
				store.addRecord(data, 0, data.length);
		}
		catch(Exception exception)
		{
			
		}
	}

	public static final
	void showLicense()
	{
		PaintSurface waitPainter = null;
		try
		{
			PaintSurface.prepare();
			waitPainter = new PaintSurface();
			waitPainter.removeCommand(PaintSurface.getEditCommand());
			waitPainter.removeCommand(PaintSurface.getNewCommand());
			waitPainter.removeCommand(PaintSurface.getOptionsCommand());
			waitPainter.removeCommand(PaintSurface.getPageUpCommand());
			waitPainter.removeCommand(PaintSurface.getPageDownCommand());
			waitPainter.removeCommand(PaintSurface.getAboutCommand());
			waitPainter.removeCommand(PaintSurface.getQuitCommand());
			waitPainter.setText(new char[]{'W', 'a', 'i', 't', '.', '.', '.'});
			WMLEditor.DISPLAY.setCurrent(waitPainter);
		}
		catch(Exception exception)
		{
			AppHelper.out.println(exception.toString());
		}
		
		PaintSurface licensePainter = null;
		try
		{
			licensePainter = new PaintSurface();
			licensePainter.removeCommand(PaintSurface.getEditCommand());
			licensePainter.removeCommand(PaintSurface.getNewCommand());
			licensePainter.removeCommand(PaintSurface.getOptionsCommand());
			licensePainter.removeCommand(PaintSurface.getPageUpCommand());
			licensePainter.removeCommand(PaintSurface.getPageDownCommand());
			licensePainter.removeCommand(PaintSurface.getAboutCommand());
			licensePainter.removeCommand(PaintSurface.getQuitCommand());
			licensePainter.addCommand(new Command("OK", Command.OK, 1));
			licensePainter.addCommand(new Command("Thoa\u0301t", Command.EXIT, 2));
			licensePainter.setCommandListener(new LicenseGate());
		}
		catch(Exception exception)
		{
			AppHelper.out.println(exception.toString());
		}
		
		try
		{
			// If either surface failed to build, the null reference here throws into the catch
			// below, which exits the application.
			final InputStream input = AppHelper.getResourceAsStream(waitPainter.getClass(), "/license.txt", -57, 0);
			final byte buffer[] = new byte[2048];
			final char textBuffer[] = new char[buffer.length];
			// Reads up to 2048 bytes per pass while available() is positive and widens each byte
			// to a char from 0 to 255, so the text is decoded at one byte per character.
			for(int read = 0; input.available() > 0 && (read = input.read(buffer)) > 0; )
			{
				for(int i = 0; i < read; i++)
					textBuffer[i] = (char)(buffer[i] & 255);

				licensePainter.append(textBuffer, 0, read);
			}

			// The license surface is made current before the wait surface is disposed.
			WMLEditor.DISPLAY.setCurrent(licensePainter);
			waitPainter.dispose();
		}
		catch(Exception exception)
		{
			AppHelper.out.println("LIC " + exception.toString());
			WMLEditor.exit();
		}
	}

	public final
	void commandAction(final Command command, final Displayable displayable)
	{
		// A command that AppHelper.dispatchCommand handles goes no further.
		if (AppHelper.dispatchCommand(this, command, displayable))
			;
		else
			if (command.getCommandType() == Command.OK) {
				LicenseGate.acceptLicense();
				((PaintSurface)displayable).dispose();
				WMLEditor.getInstance().init();
			} else {
				WMLEditor.exit();
			}
	}
}

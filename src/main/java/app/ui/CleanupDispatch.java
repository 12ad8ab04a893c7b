/*
 * Routes a three-part key of index, level and slot to the static cleanup() of exactly one class.
 * Index 967 maps slots 0 to 13 onto the imported app.ui2 classes and the editor, index 15282 slot
 * 0 onto Midlet, and index 15288 slots 0 to 3 onto the translator classes. Only level 0 is handled
 * under each index; any other combination falls through every switch and does nothing.
 */
package app.ui;

import app.ui2.MenuController;
import app.ui2.FileTools;
import app.ui2.ConfigStore;
import app.ui2.EditorTools;
import app.ui2.Hotkeys;
import app.ui2.RecentFiles;
import app.ui2.HtmlStripping;
import app.ui2.TableEditor;
import app.ui2.TextTools;
import app.ui2.CodepageSelector;
import app.ui2.Localizer;
import app.ui2.IconLoader;
import app.ui2.PaintSurface;

import app.ui2.main.WMLEditor;

import midlet.core.Midlet;

import translator.core.Main;
import translator.core.Menu;
import translator.core.Translator;
import translator.core.URICoder;

public
abstract class CleanupDispatch
{
	/**
	 * Each call runs at most one cleanup(); for example (15288, 0, 2) reaches only
	 * Translator.cleanup(), while (15288, 1, 2) runs nothing.
	 */
	public
	static void runCleanup(final int index, final int level, final int slot)
	{
		switch (index)
		{
			case 967:
				// Level is checked before slot, so an unknown level ignores the slot entirely.
				switch (level)
				{
					case 0:
						switch (slot)
						{
							case 0:
							{
								FileTools.cleanup();
								break;
							}
							case 1:
							{
								ConfigStore.cleanup();
								break;
							}
							case 2:
							{
								EditorTools.cleanup();
								break;
							}
							case 3:
							{
								Hotkeys.cleanup();
								break;
							}
							case 4:
							{
								RecentFiles.cleanup();
								break;
							}
							case 5:
							{
								HtmlStripping.cleanup();
								break;
							}
							case 6:
							{
								TableEditor.cleanup();
								break;
							}
							case 7:
							{
								MenuController.cleanup();
								break;
							}
							case 8:
							{
								TextTools.cleanup();
								break;
							}
							case 9:
							{
								CodepageSelector.cleanup();
								break;
							}
							case 10:
							{
								Localizer.cleanup();
								break;
							}
							case 11:
							{
								WMLEditor.cleanup();
								break;
							}
							case 12:
							{
								IconLoader.cleanup();
								break;
							}
							case 13:
							{
								PaintSurface.cleanup();
								break;
							}
						}
						break;
				}
				break;
			// Slot 0 is the only entry under this index.
			case 15282:
				switch (level)
				{
					case 0:
						switch (slot)
						{
							case 0:
							{
								Midlet.cleanup();
								break;
							}
						}
						break;
				}
				break;
			case 15288:
				switch (level)
				{
					case 0:
						switch (slot)
						{
							case 0:
							{
								Main.cleanup();
								break;
							}
							case 1:
							{
								Menu.cleanup();
								break;
							}
							case 2:
							{
								Translator.cleanup();
								break;
							}
							case 3:
							{
								URICoder.cleanup();
								break;
							}
						}
						break;
				}
				break;
		}
	}
}

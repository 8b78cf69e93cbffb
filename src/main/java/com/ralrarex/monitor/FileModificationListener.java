/*
 * Callback interface the file monitor uses to report a file's modification, deletion or creation.
 */
package com.ralrarex.monitor;

import java.io.File;

public interface FileModificationListener
{
 	public void handleModification(File file);
 	public void handleDeletion(File file);
 	public void handleCreation(File file);
}

package com.peltetix.server.connectors.common.applescript;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.BaseDataRepository;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.DataRepositoryException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TimeZone;

/**
 * The data repository of the connectors that drive a Mac application through applescript
 * (Entourage, iCal). The scripts ship as text resources in the package of the repository's
 * class, the handlers they share in helpers.txt beside this class; each is compiled once into the
 * "scripts" folder of the connector's storage directory. A script reads its parameters from
 * the file next to it named <script>.in and its result is read from <script>.out: the
 * native hook leaves it there, the command line (osascript) prints it.
 */
public abstract class ApplescriptRepository extends BaseDataRepository
{
	private static final Logger logger = Logger.getLogger(ApplescriptRepository.class.getName());

	protected ApplescriptRepository()
		{
		}

	/**
	 * Reads the text of the script from its resource and compiles it into the storage directory
	 * (commands: the settings osacompile.command and osascript.command).
	 * @param script the script to load.
	 * @param configuration the configuration giving the storage directory.
	 * @param force TRUE to compile even if the script has already been compiled.
	 * @throws DataRepositoryException the script could not be read or compiled.
	 */
	public void loadScript(ApplescriptScript script, ConnectorConfiguration configuration, boolean force) throws DataRepositoryException
		{
			// isCompiled also needs the compiled file on disk, so a script whose file was deleted
			// is compiled again even without force.
			if(script.isCompiled() && !force) { return; }
			try
				{
					File scriptDirectory = new File(configuration.getConnectorStorageDirectory(), "scripts");
					scriptDirectory.mkdirs();

					// Each connector's scripts are resources of its repository's package.
					InputStream inputStream = getClass().getResourceAsStream(script.getScriptName());
					if(inputStream == null)
						{
							throw new DataRepositoryException("The script " + script.getScriptName() + " was not found.");
						}
					// The resource is read as UTF-8 and written back as UTF-8, so non-ASCII script
					// text reaches osacompile unchanged.
					script.scriptSource = new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
					inputStream.close();
					// The handlers all the scripts share follow each script's own text.
					inputStream = ApplescriptRepository.class.getResourceAsStream("helpers.txt");
					// helpers.txt is looked up in this class's package whatever the subclass,
					// unlike the script resource itself.
					script.scriptSource += "\n" + new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
					inputStream.close();

					// The combined text, helpers included, is what osacompile reads, so the file
					// on disk differs from the resource.
					script.uncompiledScriptFile = new File(scriptDirectory, script.getScriptName());
					Files.write(script.uncompiledScriptFile.toPath(), script.scriptSource.getBytes(StandardCharsets.UTF_8));

					String baseName = script.getScriptName();
					// For example "get-event.txt" compiles to "get-event.scpt"; a name without
					// ".txt" just gets ".scpt" added.
					if(baseName.endsWith(".txt")) { baseName = baseName.substring(0, baseName.length() - ".txt".length()); }
					File compiledFile = new File(scriptDirectory, baseName + ".scpt");

					Process process = new ProcessBuilder(System.getProperty("osacompile.command", "/usr/bin/osacompile"), "-o", compiledFile.getPath(), script.uncompiledScriptFile.getPath())
						.redirectErrorStream(true).start();
					// The output is read to the end before waitFor, so a full pipe cannot stall
					// the compiler; stderr is merged in, so the error message carries osacompile's
					// own complaint.
					String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
					if(process.waitFor() != 0)
						{
							throw new DataRepositoryException("The script " + script.getScriptName() + " could not be compiled: " + output);
						}
					// Set only after a zero exit, so a failed compile leaves the script uncompiled
					// and the next call tries again.
					script.setCompiledScriptFile(compiledFile);
				}
			catch(DataRepositoryException e) { throw e; }
			catch(Exception e)
				{
					throw new DataRepositoryException("The script " + script.getScriptName() + " could not be loaded.", e);
				}
		}

	/**
	 * Runs a script.
	 * @param configuration the configuration giving the storage directory.
	 * @param script the script to run.
	 * @param parameters the parameters handed to the script, or null for none.
	 * @param results receives the result text of the script, or null if it is not wanted.
	 * @return TRUE if the script ran, FALSE if it reported a failure.
	 * @throws DataRepositoryException the script could not be run.
	 */
	public synchronized boolean executeScript(ConnectorConfiguration configuration, ApplescriptScript script, String parameters, StringBuffer results) throws DataRepositoryException
		{
			// The method is synchronized because each script has one .in and one .out file; two
			// runs of the same script at once would overwrite each other's parameters and result.
			loadScript(script, configuration, false);
			File scriptFile = script.getCompiledScriptFile();
			// For example get-event.scpt reads get-event.scpt.in and leaves its result in
			// get-event.scpt.out.
			File parameterFile = new File(scriptFile.getPath() + ".in");
			File resultFile = new File(scriptFile.getPath() + ".out");
			try
				{
					Files.write(parameterFile.toPath(), (parameters == null ? "" : parameters).getBytes(StandardCharsets.UTF_8));
					// The old result is removed first, so a run that writes nothing gives ""
					// instead of the previous run's text.
					resultFile.delete();

					int status;
					if(useCommandLineApplescript())
						{
							Process process = new ProcessBuilder(System.getProperty("osascript.command", "/usr/bin/osascript"), scriptFile.getPath())
								.redirectOutput(resultFile).redirectError(ProcessBuilder.Redirect.INHERIT).start();
							status = process.waitFor();
						}
					else
						{
							status = executeScript(scriptFile.getPath());
						}

					// A missing result file counts as an empty result.
					String output = resultFile.exists() ? new String(Files.readAllBytes(resultFile.toPath()), StandardCharsets.UTF_8) : "";
					// osascript ends the printed result with a line feed.
					if(useCommandLineApplescript() && output.endsWith("\n")) { output = output.substring(0, output.length() - 1); }
					// The result is appended even when the status below reports a failure.
					if(results != null) { results.append(output); }

					// A non-zero status is reported as FALSE, not as an exception.
					if(status != 0)
						{
							logger.debug("The script " + script.getScriptName() + " failed with status: " + status);
							return false;
						}
					return true;
				}
			catch(IOException e)
				{
					throw new DataRepositoryException("The script " + script.getScriptName() + " could not be run.", e);
				}
			catch(InterruptedException e)
				{
					throw new DataRepositoryException("The script " + script.getScriptName() + " was interrupted.", e);
				}
		}

	/**
	 * Runs the script at the path natively.
	 * @param macFilePath the path of the compiled script.
	 * @return 0 on success.
	 */
	public abstract int executeScript(String macFilePath);

	/**
	 * @return TRUE to run the scripts with the osascript command, FALSE to run them natively.
	 */
	public abstract boolean useCommandLineApplescript();

	/**
	 * Removes the first line from the buffer (lines end with a line feed, a carriage return or both).
	 * @return the line without its end, or "" when the buffer is empty.
	 */
	public static String getNextLine(StringBuffer buffer)
		{
			int index = 0;
			while(index < buffer.length() && buffer.charAt(index) != '\n' && buffer.charAt(index) != '\r') { index++; }
			String line = buffer.substring(0, index);
			// Only a carriage return directly followed by a line feed is taken as one line end;
			// the bound check keeps charAt(index + 1) inside the buffer. For example "a\r\nb"
			// gives "a" and leaves "b".
			if(index < buffer.length() - 1 && buffer.charAt(index) == '\r' && buffer.charAt(index + 1) == '\n') { index++; }
			// Math.min keeps the delete inside the buffer when the last line has no end; an empty
			// buffer loses nothing and gives "".
			buffer.delete(0, Math.min(index + 1, buffer.length()));
			return line;
		}

	/**
	 * Removes the line "key:value" (the key in any case) from the buffer.
	 * @return the URL-decoded value, or null if there is no such line.
	 */
	public String removeStringValue(StringBuffer buffer, String key) throws UnsupportedEncodingException
		{
			StringBuffer remaining = new StringBuffer();
			String value = null;
			String line = null;
			while(buffer.length() > 0)
				{
					line = getNextLine(buffer);
					// Only the first matching line is taken; later lines with the same key stay in
					// the buffer. The colon is part of the match, so key "uid" does not match
					// "uidx:".
					if(value == null && line.regionMatches(true, 0, key + ":", 0, key.length() + 1))
						{
							// URL-decoding turns "+" into a space and "%3A" into ":".
							value = URLDecoder.decode(line.substring(key.length() + 1), "UTF-8");
						}
					else { remaining.append(line).append('\n'); }
				}
			// Every other line goes back with a line feed as its end, so "\r\n" ends become "\n".
			// An empty buffer gives null.
			buffer.append(remaining);
			return value;
		}

	/**
	 * @return the Olson id of the system's time zone, read from the /etc/localtime link.
	 */
	public static String getOSXTimeZoneString() throws IOException
		{
			// The canonical path resolves the link, for example ".../zoneinfo/America/New_York"
			// gives "America/New_York".
			String path = new File("/etc/localtime").getCanonicalPath();
			int index = path.indexOf("zoneinfo/");
			// If the link does not lead into a zoneinfo folder, the JVM's default zone id is used.
			if(index == -1) { return TimeZone.getDefault().getID(); }
			return path.substring(index + "zoneinfo/".length());
		}
}

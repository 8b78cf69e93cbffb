/*
 * Turns a multipart/form-data servlet request into a map from field name to a list of values,
 * where text parts become Strings and file parts are streamed to temporary disk files wrapped in
 * the nested File type. Each instance registers itself in a static map under an increasing ID, so
 * another thread can look it up with get(ID) and poll its progress fields while setRequest is
 * still parsing. setRequest copies the container's parameters and then builds a MultipartIterator,
 * which drives a MultipartBoundaryInputStream that reads the body line by line, finds boundaries,
 * parses each part's headers and returns each part's body as a stream ending at the next boundary.
 * A background thread started in the static initializer releases requests whose expiration time
 * has passed, which deletes their temp files unless they were renamed away.
 */
package com.peltetix.xvault;

import com.ralrarex.logging.Logger;
import com.peltetix.XCException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Supports collecting all HTML form elements that do not match those <link>form</link> entities that hold files.
 * These files are stored to disk and referenced by a temporary disk file object indexed by the HTML form element name.
 *
 */
@SuppressWarnings("unchecked")
public class MultipartRequest {
    //~ Static fields/initializers -------------------------------------------------------------------------------------

    private static final char CR = '\r';
    private static final char LF = '\n';
    /**
     * Two hours in milliseconds (2 * 60 * 60 * 1000 = 7,200,000). It sets each request's lifetime
     * from construction, and ReleaseThread sleeps TIMEOUT / 24 = 300,000 ms, or five minutes,
     * between sweeps.
     */
    private static final long TIMEOUT = 2 * (60 * 60 * 1000);
    private static final int GRANULARITY = 128;
    private static final com.ralrarex.logging.Logger logger = com.ralrarex.logging.Logger.getLogger(MultipartRequest.class.getName());
    /**
     * Read and incremented only while holding the objects lock in the constructor, so no two
     * instances get the same ID.
     */
    private static int nextID = 0; // number of next request

    /**
     * Registry of live requests keyed by Integer ID. Every access synchronizes on the map itself,
     * and entries are removed only by release().
     */
    private static Map objects = new HashMap(); // active upload requests

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private final int ID;
    /**
     * An absolute deadline in epoch milliseconds, compared with System.currentTimeMillis() by
     * releaseExpired.
     */
    private long expiration; // expiration time
    private HttpServletRequest request;
    private Map parameters;
    /**
     * Declared body length from Content-Length, which the servlet API reports as -1 when unknown.
     * It is the denominator pollers use against processed.
     */
    private long total;
    /**
     * The stream's running byte count for the whole body, including boundary and header bytes, and
     * not just the current part.
     */
    private long processed;
    private boolean completed = false;
    /**
     * Name of the file part being received. It is "" before any file part arrives and null while
     * an upload is being encrypted.
     */
    private String file;
    
    private int internalCount;
    private int unreadCount;
    /**
     * Written by the parser and read through the synchronized getStatusMessage by polling threads.
     */
    private String statusMessage = "Starting upload...";

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * copies the request parameters.
     */
    private void copyParameters(HttpServletRequest req) {
        Enumeration enu = req.getParameterNames();

        while (enu.hasMoreElements()) {
            String name = (String) enu.nextElement();
            String[] values = req.getParameterValues(name);
            // Each value array is wrapped in a growable ArrayList so putParameter can later append
            // multipart values under the same name. Container values therefore come first in the
            // list.
            parameters.put(name, new ArrayList(Arrays.asList(values)));
        }
    }

    /**
     * Appends to the name's list, creating the list on first use. Duplicate names keep every value
     * in arrival order, which is why getParameter returns the earliest one.
     */
    private void putParameter(String name, Object value) {
        List values = (List) parameters.get(name);

        if (values == null) {
            values = new ArrayList();
            parameters.put(name, values);
        }

        values.add(value);
    }

    /**
     * Copies the registry's values under the lock and releases them outside it. release() itself
     * takes the objects lock to remove the entry, so the copy also keeps the map from being
     * changed while it is being iterated.
     */
    private static void releaseExpired() {
        Object[] array;

        synchronized (objects) {
            array = objects.values().toArray();
        }

        long time = System.currentTimeMillis();

        for (int i = 0; i < array.length; i++) {
            MultipartRequest object = (MultipartRequest) array[i];

            // Only requests strictly past their deadline are released. A failure on one request is
            // swallowed so the rest of the sweep still runs.
            if (time > object.expiration) {
                try {
                    object.release();
                } catch (Exception e) {
                }
            }
        }
    }
    
    /**
     * The setters and getters for file, processed, total and completed are synchronized because a
     * polling thread reads these values while the parsing thread writes them.
     */
    private synchronized void setFile(String file){
        this.file = file;
    }

    private synchronized void setProcessed(long processed){
        this.processed = processed;
    }

    private synchronized void setTotal(long total){
        this.total = total;
    }

    /**
     * The ID assignment and the registration happen under one lock. The instance can be found
     * through get(ID) as soon as it is constructed, before setRequest has run.
     */
    public MultipartRequest(){
        synchronized (objects) {
            ID = nextID++;
            objects.put(new Integer(ID), this);
        }

        expiration = System.currentTimeMillis() + TIMEOUT;
        parameters = new HashMap();
        setFile("");
    }

    /**
     * Returns null for an ID that was never issued or has already been released.
     */
    public static MultipartRequest get(int ID) {
        MultipartRequest object;

        synchronized (objects) {
            object = (MultipartRequest) objects.get(new Integer(ID));
        }

        return object;
    }

    public long getExpiration() {
        return expiration;
    }

    public synchronized String getFile(){
        return file;
    }

    public synchronized String getStatusMessage(){
        return statusMessage;
    }

    /**
     * Casts the first value under the name, so this throws ClassCastException if that first value
     * is a String.
     */
    public File getFileParameter(String name) {
        return (File) getParameter(name);
    }

    public int getID() {
        return ID;
    }

    /**
     * Only the first value is returned. It is null when the name is absent, and it never throws
     * for an empty list because putParameter always adds a value when it creates one.
     */
    public Object getParameter(String name) {
        List values = (List) parameters.get(name);

        if (values == null) {
            return null;
        } else {
            return values.get(0);
        }
    }

    /**
     * Iterates the live key set of the parameter map rather than a copy.
     */
    public Iterator getParameterNames() {
        return parameters.keySet().iterator();
    }

    /**
     * Returns the values as a new array in insertion order. It returns null, not an empty array,
     * for an unknown name.
     */
    public Object[] getParameterValues(String name) {
        List values = (List) parameters.get(name);

        if (values != null) {
            return values.toArray();
        } else {
            return null;
        }
    }

    public synchronized long getProcessed() {
        return processed;
    }

    public synchronized boolean getCompleted(){
        return completed;
    }

    public synchronized void setCompleted(boolean inValue){
        completed = inValue;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    /**
     * Same first-value lookup as getParameter, so this throws ClassCastException if the first
     * value is an uploaded File.
     */
    public String getStringParameter(String name) {
        return (String) getParameter(name);
    }

    public synchronized long getTotal() {
        return total;
    }

    /**
     * Releases every File value, which closes its streams and deletes its temp file unless it was
     * renamed. The finally block guarantees the request leaves the registry even if releasing a
     * file throws.
     */
    public void release() throws IOException {
        try {
            for (Iterator iter = parameters.entrySet().iterator(); iter.hasNext();) {
                Map.Entry entry = (Map.Entry) iter.next();
                List values = (List) entry.getValue();

                for (int i = 0; i < values.size(); i++) {
                    Object obj = values.get(i);

                    if (obj instanceof File) {
                        ((File) obj).release();
                    }
                }
            }
        } finally {
            synchronized (objects) {
                objects.remove(new Integer(ID));
            }
        }
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    /**
     * Parses the whole body synchronously, so when this returns every part is stored and completed
     * is true. Only IOException triggers release() before it is rethrown. Other exceptions
     * propagate and leave the request registered until the caller or the expiry sweep releases it.
     */
    public void setRequest(HttpServletRequest request, XVaultSession xvaultSession) throws IOException, XVaultException, XCException {
        // once we open an iterator everything beneath request
        // must be closed
        try {
            XVaultProperties xvProperties = XVaultProperties.getProperties();
            this.request = request;
            // Set before parsing starts so pollers have the total while bytes are still arriving.
            // The value is -1 when the length is unknown.
            this.setTotal(request.getContentLength());
            // copy the container's parameters
            copyParameters(request);

            // parse current parameters and files
            new MultipartIterator(request, this, xvaultSession, xvProperties.getRootDirectory());
        } catch (IOException e) {
            logger.debug(e);
            try {
                logger.debug("Releasing this multipart request...");
                release();
            } catch (Exception e2) {
                logger.debug(e2);
            }
            throw e;
        }
    }


    //~ Inner Classes --------------------------------------------------------------------------------------------------

    private static class ReleaseThread extends Thread {
        /**
         * Loops forever. Interruptions during sleep are ignored, and the loop goes straight on to
         * the next sweep.
         */
        public void run() {
            for (;;) {
                try {
                    sleep(TIMEOUT / 24);
                } catch (Exception e) { // just ignore
                }

                releaseExpired();
            }
        }
    }
    
    /**
     * A non-static inner class so that it can pass the enclosing MultipartRequest to the boundary
     * stream. All parsing happens inside its constructor.
     */
    public class MultipartIterator {

        private static final String DEFAULT_ENCODING = "iso-8859-1";
        private static final int TEXT_BUFFER_SIZE = 1000;

        public String HEADER_CONTENT_TYPE = "Content-Type";
        public final String HEADER_CONTENT_DISPOSITION = "Content-Disposition";
        public final String MESSAGE_CANNOT_RETRIEVE_BOUNDARY = "MultipartIterator: cannot retrieve boundary for multipart request";
        private final String PARAMETER_BOUNDARY = "boundary=";
        private final String FILE_PREFIX = "strts";
        
        protected HttpServletRequest request;
        protected MultipartBoundaryInputStream inputStream;
        protected String boundary;
        protected long maxSize = -1;
        protected int contentLength;
        /**
         * Chunk size in bytes for each read of a file part's body.
         */
        protected int diskBufferSize = 20480;
        protected int bufferSize = 4096;
        protected String tempDirectory;
        protected String contentType;

        /**
         * Falls back to the JVM's java.io.tmpdir when no directory is given. Constructing the
         * object consumes the whole request body.
         */
        public MultipartIterator(HttpServletRequest request, MultipartRequest multipartRequest, XVaultSession xvaultSession, String tempDirectory) throws IOException, XCException {
            this.request = request;

            if (tempDirectory != null) {
                this.tempDirectory = tempDirectory;
            } else {
                this.tempDirectory = System.getProperty("java.io.tmpdir");
            }

            inputStream = new MultipartBoundaryInputStream(MultipartRequest.this);

            parseRequest(multipartRequest, xvaultSession);
        }
        
        /**
         * The content type, length and boundary must all be known before setInputStream is called,
         * because that call immediately reads the opening boundary and the first part's headers. A
         * missing boundary throws IOException before any body byte is read.
         */
        protected void parseRequest(MultipartRequest multipartRequest, XVaultSession xvaultSession) throws IOException, XCException {
            getContentTypeOfRequest();
            contentLength = request.getContentLength();
            getBoundaryFromContentType();

            // When a length is declared, the read cap is that length plus one. Once bytesRead
            // reaches it, reading stops and the stream counts as ended.
            inputStream.setMaxLength(contentLength < 0 ? -1 : contentLength + 1);

            InputStream requestInputStream = request.getInputStream();

            if (requestInputStream.markSupported()) {
                // The read limit matches the cap above. When the length is unknown, contentLength
                // + 1 is 0.
                requestInputStream.mark(contentLength + 1);
            }

            // The boundary has to be set first because setInputStream compares the first line
            // against boundaryBytes.
            inputStream.setBoundary(boundary);
            inputStream.setInputStream(requestInputStream);

            // Each pass consumes one part's body up to its closing boundary line, and then
            // resetForNextBoundary parses the next part's headers. The loop stops once the final
            // "--boundary--" line has been seen.
            while (!inputStream.isFinalBoundaryEncountered()) {
                // A part counts as a file whenever its Content-Disposition has a filename
                // parameter, even filename="". Such an empty part reads 0 bytes and is dropped
                // below.
                if (inputStream.isElementFile()) {
                    File uploadedFile = createUploadedFile(multipartRequest, xvaultSession);
                    // A null result means the part had no data, so no entry is added under its
                    // name.
                    if (uploadedFile != null) {
                        multipartRequest.putParameter(inputStream.getElementName(), uploadedFile);
                    }
                }
                else {
                    String encoding = getElementEncoding();
                    String parameterValue = createTextParameter(multipartRequest, encoding);
                    multipartRequest.putParameter(inputStream.getElementName(), parameterValue);
                }

                inputStream.resetForNextBoundary();                
            }
            
            // Reached only when the loop finishes normally. Any exception leaves completed false.
            multipartRequest.setCompleted(true);
        }

        /**
         * The charset is chosen in this order: the part's own Content-Type charset, then the
         * request's character encoding, then iso-8859-1.
         */
        protected String getElementEncoding() {
            String encoding = inputStream.getElementCharset();

            if (encoding == null) {
                // charset not set, try to retrieve from character encoding
                encoding = request.getCharacterEncoding();

                if (encoding == null) {
                    encoding = DEFAULT_ENCODING;
                }
            }

            return encoding;
        }        
        
        /**
         * Streams the current part's body into a new temp file and updates progress after each
         * chunk. If the session asks for encryption and the part had data, the file is replaced by
         * the encrypted result. An empty part has its temp file deleted and returns null.
         */
        protected File createUploadedFile(MultipartRequest multipartRequest, XVaultSession xvaultSession) throws IOException, XCException {
            File uploadedFile = null;
            File encryptedFile = null;
            BufferedOutputStream fos = null;
            int totalRead;
            
            try {
                // The File constructor creates the temp file on disk immediately, so even an empty
                // part briefly produces a file.
                uploadedFile = new File(inputStream.getElementFileName(), tempDirectory);
                multipartRequest.setFile(inputStream.getElementFileName());
                multipartRequest.statusMessage = "Receiving: " + inputStream.getElementFileName();
                logger.debug("Starting to save the file: " + uploadedFile.getFilesystemPath());
                fos = new BufferedOutputStream(uploadedFile.getOutputStream());
                
                totalRead = 0;
                int read = 0;
                byte[] buffer = new byte[diskBufferSize];

                // Each read stops at this part's boundary, so the loop copies exactly one part.
                // processed is set to the stream's cumulative count for the whole body.
                while ((read = inputStream.read(buffer, 0, diskBufferSize)) > 0) {
                    totalRead += read;
                    multipartRequest.setProcessed(inputStream.getBytesRead());
                    fos.write(buffer, 0, read);
                }

                fos.flush();
                fos.close();          
                
                
                if (totalRead > 0 && xvaultSession != null && xvaultSession.encryptFiles()) {
                    multipartRequest.statusMessage = "Encrypting: " + inputStream.getElementFileName();
                    // Clearing the file name tells pollers that bytes are no longer arriving,
                    // while the status message still names the file being encrypted.
                    multipartRequest.setFile(null);
                    // uploadedFile now refers to whatever File the session returns, and that
                    // object is what gets stored as the parameter.
                    uploadedFile = XVaultSession.encryptUploadedFile(uploadedFile, tempDirectory);
                }
                
                
                // totalRead counts only this part's body bytes. A part sent with filename="" and
                // no content gives 0, so its temp file is deleted and null is returned.
                if (totalRead == 0) {
                    uploadedFile.deleteFile();
                    uploadedFile = null;                
                    return null;
                }
                else {
                    logger.debug("Done saving file: " + inputStream.getElementFileName() + " of size: " + totalRead);
                    return uploadedFile;
                }                
            }
            catch (IOException ioe) {
                // The wrapper is closed first and its own errors are ignored, so the IOException
                // rethrown is always the original one.
                if (fos != null) {
                    try {
                        fos.close();
                    }
                    catch (Exception e) {
                        // ignore
                    }
                }
                
                // Closes the File's streams and deletes its temp file before the failure
                // propagates to setRequest.
                if (uploadedFile != null) {
                    uploadedFile.release();
                }

                if (encryptedFile != null) {
                    encryptedFile.release();
                }
                
                throw ioe;
            }
            
        }        

        /**
         * Collects the whole part body in memory in 1000-byte reads, then decodes it. An unknown
         * charset name makes toString throw UnsupportedEncodingException, which is an IOException
         * and leads setRequest to release the request.
         */
        public String createTextParameter(MultipartRequest multipartRequest, String encoding) throws IOException {
            int read = 0;
            byte[] buffer = new byte[TEXT_BUFFER_SIZE];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            while ((read = inputStream.read(buffer, 0, TEXT_BUFFER_SIZE)) > 0) {
                multipartRequest.setProcessed(inputStream.getBytesRead());
                baos.write(buffer, 0, read);
            }

            return baos.toString(encoding);
        }       
        
        private final void getBoundaryFromContentType()
                throws IOException {
            
            //strip additional information from the content type           
            if (contentType.lastIndexOf(PARAMETER_BOUNDARY) != -1) {
                // Takes everything after the last "boundary=" in the header, so anything that
                // follows it in the Content-Type is kept as part of the boundary.
                String _boundary = contentType.substring(contentType.lastIndexOf(PARAMETER_BOUNDARY) + PARAMETER_BOUNDARY.length());
                if (_boundary.endsWith("\n")){
                    boundary = _boundary.substring(0, _boundary.length()-1);
                } else {
                    boundary = _boundary;
                }
            }
            else {
                boundary = null;
            }

            // Rejects a missing boundary and also an empty one, such as a Content-Type ending in
            // "boundary=".
            if ((boundary == null) || (boundary.length() < 1)) {
                throw new IOException(MESSAGE_CANNOT_RETRIEVE_BOUNDARY);
            }
        }

        private final void getContentTypeOfRequest() {
            // Falls back to the raw Content-Type header when the container returns null.
            contentType = request.getContentType();
            if (contentType == null) {
                contentType = request.getHeader(HEADER_CONTENT_TYPE);
            }
        }        
    }

    /**
     * Holds a server-side temp file together with the client-supplied name and metadata about
     * overwrite, check-in, description and error type. The temp file is deleted on release unless
     * it was renamed away.
     */
    public static class File {
        private String name;
        private java.io.File file;
        private String type;
        private InputStream input;
        private OutputStream output;
        private boolean wasRenamed;
        private boolean overwriteRequested;
        private String description;
        private com.peltetix.xvault.File fileToOverwrite = null;
        private boolean checkInRequested = false;
        private long size = -1;
        
        /**
         * An enum-like type. Each instance takes the next value of a shared static counter, so the
         * three constants below get 0, 1 and 2 if no other instance is created first.
         */
        public static class FileErrorType{
            private static int enumCount = 0;
            int errorTypeID = 0;
            public String errorTypeName = null;

            FileErrorType(String errorTypeName){
                this.errorTypeName = errorTypeName;
                errorTypeID = enumCount++;
            }
        }
        
        public static FileErrorType OverwritePermissionDenied = new FileErrorType("Overwrite Permission Denied");
        public static FileErrorType IsCheckedOut = new FileErrorType("Is Checked Out");
        public static FileErrorType OverwriteNotRequested = new FileErrorType("Overwrite Not Requested");

        private FileErrorType fileErrorType = null;

        /**
         * Creates an empty temp file with prefix "xcv" and the default ".tmp" suffix in
         * tempDirectory. It throws IOException if that directory cannot be used. name is the
         * client's filename, not the disk path.
         */
        public File(String name, String tempDirectory) throws IOException {
            this.name = name;
            file = java.io.File.createTempFile("xcv", null, new java.io.File(tempDirectory));
            type = "";
            wasRenamed = false;
            overwriteRequested = false;
            fileErrorType = null;
        }

        public void setOverwriteRequested(boolean inValue){
            overwriteRequested = inValue;
        }

        public boolean getOverwriteRequested(){
            return overwriteRequested;
        }
        
        public boolean getCheckInRequested(){
            return checkInRequested;
        }

        public void setCheckInRequested(boolean inValue){
            checkInRequested = inValue;
        }

        public void setDescription(String inValue){
            description = inValue;
        }
        
        public String getDescription(){
            return description;
        }

        public void setFileErrorType(FileErrorType errorType){
            fileErrorType = errorType;
        }

        public void setFileToOverwrite(com.peltetix.xvault.File inFile){
            fileToOverwrite = inFile;
        }

        public com.peltetix.xvault.File getFileToOverwrite(){
            return fileToOverwrite;
        }

        public String getFilesystemPath(){
            if(file == null)
                return null;
            else
                return file.getPath();
        }

        public FileErrorType getFileErrorType(){
            return fileErrorType;
        }

        /**
         * Closes any stream returned earlier before opening a new one, so only the newest reader
         * is tracked and closed by release.
         */
        public InputStream getInputStream() throws IOException {
            if (input != null) {
                input.close();
            }

            input = new BufferedInputStream(new FileInputStream(file));

            return input;
        }

        /**
         * On success the file is marked as renamed, so release will not delete it at its new
         * location. The file field still holds the old path, so getFilesystemPath reports the
         * pre-rename path afterwards.
         */
        public boolean renameTo(java.io.File destinationFile){
            if (file.renameTo(destinationFile)){
                wasRenamed = true;
                return true;
            }
            else
                return false;
        }

        /**
         * -1 is the sentinel for "not set", which reads the length from disk. setLength overrides
         * it.
         */
        public long getLength() {
            if (size == -1)
                return file.length();
            else
                return size;
        }

        public void setLength(long inSize) {
            size = inSize;
        }

        /**
         * Deletes from disk but keeps the reference, so getFilesystemPath still returns the path.
         */
        public void deleteFile(){
            if (file != null)
                file.delete();
        }

        public String getName() {
            return name;
        }

        public void setName(String inValue){
            name = inValue;
        }

        /**
         * The '/' check runs first, so "a\b/c" gives "c", while "C:\x\a.txt" falls through to the
         * backslash check and gives "a.txt". A name with neither separator is returned unchanged.
         */
        public String getFilename(){
            int index = name.lastIndexOf('/');
        
            if (index != -1){
                return name.substring(index + 1);
            }
            
            index = name.lastIndexOf('\\');
            
            if (index != -1){
                return name.substring(index + 1);
            }
            
            return name;
        }
        
        /**
         * Opening a FileOutputStream truncates the temp file, so each call starts writing from an
         * empty file.
         */
        public OutputStream getOutputStream() throws IOException {
            if (output != null){
                output.close();
            }

            output = new BufferedOutputStream(new FileOutputStream(file));

            return output;
        }

        public String getType() {
            return type;
        }

        /**
         * Private, but reachable from the enclosing MultipartRequest.release. Setting file to null
         * makes any later call return at once, so repeated releases do nothing.
         */
        private void release() throws IOException {
            if (file == null){
                return;
            }

            if (input != null){
                input.close();
            }

            if (output != null){
                output.close();
            }

            logger.debug("Checking to see if releasing: " + file.getPath() + " is necessary...");

            if (!wasRenamed) {
                logger.debug("Deleting file: " + file.getPath());
                file.delete();
            }

            file = null;
        }

        /**
         * Null becomes "", and every type is stored in lower case, so comparisons against this
         * value should use lower-case literals.
         */
        public void setType(String type) {
            if (type == null) {
                type = "";
            }

            this.type = type.toLowerCase();
        }
        
        public java.io.File getFile(){
            return file;
        }

    }

    /**
     * Exposes one multipart part at a time as an InputStream over the request body. Data is read
     * line by line into a buffer. A line ending is removed from its own line and carried to the
     * start of the next one, so the CRLF just before a boundary belongs to the boundary line and
     * never to the part's data.
     */
    public static class MultipartBoundaryInputStream extends InputStream {

        private final byte NEWLINE_BYTE = (byte) LF;
        private final byte CARRIAGE_RETURN = (byte) CR;
        private byte[] CRLF = {CARRIAGE_RETURN, NEWLINE_BYTE};
        private final String DOUBLE_DASH_STRING = "--";
        private final int DEFAULT_LINE_SIZE = 4096;
        private final String TOKEN_EQUALS = "=";
        private final char TOKEN_QUOTE = '\"';
        private final char TOKEN_COLON = ':';
        private final char TOKEN_SEMI_COLON = ';';
        private final char TOKEN_SPACE = ' ';
        private final String DEFAULT_CONTENT_DISPOSITION = "form-data";
        private final String PARAMETER_NAME = "name";
        private final String PARAMETER_FILENAME = "filename";
        private final String PARAMETER_CHARSET = "charset";
        private final String CONTENT_TYPE_TEXT_PLAIN = "text/plain";
        private final String CONTENT_TYPE_APPLICATION_OCTET_STREAM = "application/octet-stream";
        private final String MESSAGE_INVALID_START = "Multipart data doesn't start with boundary";

        protected InputStream inputStream;
        protected String boundary;
        /**
         * While true, read() returns -1. It stays set until resetForNextBoundary, and this is how
         * each part's stream ends.
         */
        protected boolean boundaryEncountered;
        protected boolean finalBoundaryEncountered;
        protected boolean endOfStream;
        protected String elementContentDisposition;
        protected String elementName;
        protected String elementContentType;
        protected String elementFileName; // only for file attachments
        protected String elementCharset; // only for text fields
        /**
         * A value of -1 means no cap. Otherwise byteRead ends the stream once bytesRead reaches
         * this value.
         */
        protected long maxLength;
        protected boolean maxLengthMet;
        protected long bytesRead;

        private byte[] boundaryBytes;
        private byte[] finalBoundaryBytes;
        /**
         * Holds the current line. lineLength is the number of valid bytes and lineIndex is the
         * next byte to hand out. lineSize is used only when resetStream allocates the buffer.
         */
        private byte[] line;
        private int lineSize;
        private int lineLength;
        /**
         * Set when the previous line ended with LF, or CR LF, and that ending was removed. The
         * next fillLineBuffer puts the bytes back at the front of the new line.
         */
        private boolean lineHasNewline;
        private boolean lineHasCarriage;
        private int lineIndex;
        private final MultipartRequest owner;

        /**
         * Creates a new MultipartBoundaryInputStream object.
         */
        public MultipartBoundaryInputStream(MultipartRequest owner) {
            this.owner = owner;
            // lineSize must be set before resetStream, because resetStream allocates the line
            // buffer at that size.
            lineSize = DEFAULT_LINE_SIZE;
            maxLength = -1;
            resetStream();
        }
        
        public void setBoundary(String boundary) {
            // Stores the boundary as it appears on a delimiter line. For boundary=AaB the line is
            // "--AaB" and the final line is "--AaB--", both turned into bytes with the platform
            // default charset.
            this.boundary = DOUBLE_DASH_STRING + boundary;
            boundaryBytes = this.boundary.getBytes();
            finalBoundaryBytes = (this.boundary + DOUBLE_DASH_STRING).getBytes();
        }
        
        /**
         * Does nothing after the final boundary. The CR/LF flags left by the boundary line are
         * cleared so they are not prepended to the next header line, and then the next line is
         * loaded and parsed as that part's headers.
         */
        public void resetForNextBoundary() throws IOException {
            if (!finalBoundaryEncountered) {
                boundaryEncountered = false;

                resetCrlf();
                fillLine();
                readElementHeaders();
            }
        }
        
        public long getBytesRead() {
            return bytesRead;
        }                

        /**
         * Resets all counters and flags, reallocating the buffer at the current lineSize, and then
         * reads the opening boundary and the first headers. setBoundary must already have been
         * called.
         */
        public void setInputStream(InputStream stream) throws IOException {
            inputStream = stream;
            resetStream();
            readFirstElement();
        }

        /**
         * Returns -1 once a boundary is reached or the length cap is met. The value comes from a
         * signed byte element of the line buffer.
         */
        public int read() throws IOException {
            if (!maxLengthMet && !boundaryEncountered) {
                return readFromLine();
            } else {
                return -1;
            }
        }

        public int read(byte[] buffer) throws IOException {
            return read(buffer, 0, buffer.length);
        }

        /**
         * Fills up to length bytes and stops early at the first -1 from read(). It returns -1, not
         * 0, when length is 0 or less, and also when nothing can be read because the stream has
         * ended or a boundary was reached.
         */
        public int read(byte[] buffer, int offset, int length)
                throws IOException {
            if (length > 0) {
                int read = read();

                if (read == -1 && (endOfStream || boundaryEncountered)) {
                    return -1;
                }

                int bytesRead = 1;

                buffer[offset++] = (byte) read;

                while (bytesRead < length) {
                    read = read();

                    if (read == -1) {
                        break;
                    }

                    buffer[offset++] = (byte) read;
                    bytesRead++;
                }

                return bytesRead;
            } else {
                return -1;
            }
        }

        /**
         * mark and reset act on the underlying request stream, not on this object's line buffer.
         */
        public synchronized void mark(int i) {
            inputStream.mark(i);
        }

        public synchronized void reset()
                throws IOException {
            inputStream.reset();
        }


        public String getElementContentDisposition() {
            return elementContentDisposition;
        }


        public String getElementName() {
            return elementName;
        }


        public String getElementCharset() {
            return elementCharset;
        }


        public String getElementContentType() {
            return elementContentType;
        }


        public String getElementFileName() {
            return elementFileName;
        }


        public boolean isElementFile() {
            return (elementFileName != null);
        }

        public boolean isBoundaryEncountered() {
            return boundaryEncountered;
        }


        public boolean isFinalBoundaryEncountered() {
            return finalBoundaryEncountered;
        }


        public boolean isEndOfStream() {
            return endOfStream;
        }


        /**
         * Takes effect only at the next resetStream, which setInputStream triggers.
         */
        public void setLineSize(int size) {
            this.lineSize = size;
        }

        /**
         * The first line of the body must be the boundary, so any preamble text before it causes
         * this IOException. The second fillLine loads the first header line.
         */
        private final void readFirstElement()
                throws IOException {
            fillLine();

            if (!boundaryEncountered) {
                throw new IOException(MESSAGE_INVALID_START);
            }

            fillLine();
            readElementHeaders();
        }

        /**
         * Reads the Content-Disposition line and then one more line as a possible Content-Type.
         * Clearing the carried CR/LF between them keeps stray line endings out of the header
         * values and out of the start of the body.
         */
        private final void readElementHeaders()
                throws IOException {
            readContentDisposition();
            resetCrlf();

            boolean hadContentType = readContentType();

            resetCrlf();

            // Without a Content-Type header, the line readContentType consumed was the blank
            // separator, so there is no extra blank line to skip.
            if (hadContentType) {
                skipCurrentLineIfBlank();
            }
        }

        /**
         * For `Content-Disposition: form-data; name="f"; filename="a.txt"` this gives the
         * disposition "form-data", the name "f" and the filename "a.txt". A line without a colon
         * gets the form-data default, and a part without filename has elementFileName reset to
         * null.
         */
        private final void readContentDisposition()
                throws IOException {
            String line = readLine();

            if (line != null) {             
                // parse content disposition, taking into account it may be missing
                int colonIndex = line.indexOf(TOKEN_COLON);
                if (colonIndex != -1) {
                    int firstSemiColonIndex = line.indexOf(TOKEN_SEMI_COLON);
                    if (firstSemiColonIndex != -1) {
                        elementContentDisposition = line.substring(colonIndex + 1, firstSemiColonIndex).trim();
                    }
                } else {
                    elementContentDisposition = DEFAULT_CONTENT_DISPOSITION;
                }
                elementName = parseForParameter(PARAMETER_NAME, line);
                                
                elementFileName = parseForParameter(PARAMETER_FILENAME, line);

                if (elementFileName != null)
                    elementFileName = checkAndFixFilename(elementFileName);
            }                        
        }

        /*
         * Checks for illegal file path access, and fixes the filenames on systems
         * where the filename is 'embedded' in the path.
         */
        private final String checkAndFixFilename(String filename) throws IOException {
            // getName removes directories using the server's own separator. The checks below
            // handle Windows-style names on other platforms: "C:\dir\a.txt" has a colon at 1 and
            // its last backslash at 6, so it becomes "a.txt".
            filename = new java.io.File(filename).getName();

            int colonIndex = filename.indexOf(":");
            if (colonIndex == -1)
                colonIndex = filename.indexOf("\\\\");

            int slashIndex = filename.lastIndexOf("\\");

            if ((colonIndex > -1) && (slashIndex > -1))
                return filename.substring(slashIndex + 1, filename.length());
            else
                return filename;
        }

        /**
         * Finds the first "parameter=" in the string. A quoted value runs to the closing quote and
         * yields null if there is none. An unquoted value ends at the next space, else the next
         * CR, else the end of the string. A missing parameter also yields null.
         */
        private final String parseForParameter(String parameter, String parseString) {
            int nameIndex = parseString.indexOf(parameter + TOKEN_EQUALS);

            if (nameIndex != -1) {
                nameIndex += parameter.length() + 1;

                int startIndex = -1;
                int endIndex = -1;

                if (parseString.charAt(nameIndex) == TOKEN_QUOTE) {
                    // sample: name="file1"
                    startIndex = nameIndex + 1;
                    int endQuoteIndex = parseString.indexOf(TOKEN_QUOTE, startIndex);
                    if (endQuoteIndex != -1) {
                        endIndex = endQuoteIndex;
                    }
                } else {
                    // sample: name=file1
                    startIndex = nameIndex;
                    int spaceIndex = parseString.indexOf(TOKEN_SPACE, startIndex);
                    if (spaceIndex != -1) {
                        endIndex = spaceIndex;
                    } else {
                        int carriageIndex = parseString.indexOf(CR, startIndex);
                        if (carriageIndex != -1) {
                            endIndex = carriageIndex;
                        } else {
                            endIndex = parseString.length();
                        }
                    }
                }

                if ((startIndex != -1) && (endIndex != -1)) {
                    return parseString.substring(startIndex, endIndex);
                }
            }
            return null;
        }

        /**
         * Returns true only for a line longer than two characters. A blank separator arrives as
         * the two carried bytes CR LF, so its length of 2 selects text/plain. For "Content-Type:
         * text/plain; charset=UTF-8" the type is "text/plain" and the charset is "UTF-8".
         */
        private final boolean readContentType()
                throws IOException {
            String line = readLine();

            if (line != null) {
                if (line.length() > 2) {
                    elementContentType = parseHeaderValue(line);
                    if (elementContentType == null) {
                        elementContentType = CONTENT_TYPE_APPLICATION_OCTET_STREAM;
                    }

                    elementCharset = parseForParameter(PARAMETER_CHARSET, line);
                    return true;
                } else {
                    elementContentType = CONTENT_TYPE_TEXT_PLAIN;
                }
            }

            return false;
        }

        /**
         * The value runs from the first colon to the next ';', else to a CR, else to the end of
         * the line, and is trimmed. The result is null when the line has no colon.
         */
        private final String parseHeaderValue(String headerLine) {
            int colonIndex = headerLine.indexOf(TOKEN_COLON);

            if (colonIndex != -1) {
                int semiColonIndex = headerLine.indexOf(TOKEN_SEMI_COLON, colonIndex);
                int endLineIndex;

                if (semiColonIndex != -1) {
                    endLineIndex = semiColonIndex;
                } else {
                    endLineIndex = headerLine.indexOf(CR, colonIndex);
                }

                if (endLineIndex == -1) {
                    endLineIndex = headerLine.length();
                }

                return headerLine.substring(colonIndex + 1, endLineIndex).trim();
            } else {
                return null;
            }
        }

        /**
         * Advances only when the current line is exactly a lone LF or a CR LF pair, and never once
         * the stream has ended.
         */
        private final void skipCurrentLineIfBlank()
                throws IOException {
            boolean fill = false;

            if (lineLength == 1) {
                if (line[0] == NEWLINE_BYTE) {
                    fill = true;
                }
            } else if (lineLength == 2 && equals(line, 0, 2, CRLF)) {
                fill = true;
            }

            if (fill && !endOfStream) {
                fillLine();
            }
        }

        private final void resetCrlf() {
            lineHasCarriage = false;
            lineHasNewline = false;
        }

        private final void resetStream() {
            line = new byte[lineSize];
            lineIndex = 0;
            lineLength = 0;
            lineHasCarriage = false;
            lineHasNewline = false;
            boundaryEncountered = false;
            finalBoundaryEncountered = false;
            endOfStream = false;
            maxLengthMet = false;
            bytesRead = 0;
        }

        /**
         * Returns the whole current buffer from index 0, decoded with the platform charset, and
         * loads the next line. If the buffer is already used up, it loads another line and tries
         * again. It returns null at the end of the stream.
         */
        private final String readLine()
                throws IOException {
            String line = null;

            if (availableInLine() > 0) {
                line = new String(this.line, 0, lineLength);
                
                if (!endOfStream) {
                    fillLine();
                }
            } else if (!endOfStream) {
                fillLine();
                line = readLine();
            }

            return line;
        }

        /**
         * When a refill meets a boundary, the recursive call sees boundaryEncountered and returns
         * -1, so the bytes of a boundary line are never handed to callers.
         */
        private final int readFromLine()
                throws IOException {
            if (!boundaryEncountered) {
                if (availableInLine() > 0) {
                    return line[lineIndex++];
                } else if (!endOfStream) {
                    fillLine();
                    return readFromLine();
                }
            }

            return -1;
        }

        private final int availableInLine() {
            return lineLength - lineIndex;
        }

        /**
         * Past the final boundary or the end of the stream, only lineIndex is reset and the buffer
         * is left as it was.
         */
        private final void fillLine()
                throws IOException {
            resetLine();

            if (!finalBoundaryEncountered && !endOfStream) {
                fillLineBuffer();
                checkForBoundary();
            }
        }

        private final void resetLine() {
            lineIndex = 0;
        }

        public void setMaxLength(long maxLength) {
            this.maxLength = maxLength;
        }

        public long getMaxLength() {
            return maxLength;
        }

        /**
         * Reads byte by byte until an LF, a full buffer or the length cap. A line filled without
         * finding an LF sets no flags, so the next line continues the same data.
         */
        private final void fillLineBuffer()
                throws IOException {
            int read = 0;
            int index = 0;

            if (lineHasCarriage) {
                line[index++] = CARRIAGE_RETURN;
                lineHasCarriage = false;
            }

            if (lineHasNewline) {
                line[index++] = NEWLINE_BYTE;
                lineHasNewline = false;
            }

            while (index < line.length && !maxLengthMet) {
                read = inputStream.read();
                byteRead();

                if (read == -1 && ((read != -1) || (inputStream.available() <= 0) || maxLengthMet)) {
                    endOfStream = true;
                    break;
                }

                line[index++] = (byte) read;

                if (read == NEWLINE_BYTE) {
                    lineHasNewline = true;

                    // For input "ab\r\n", index goes from 4 to 3 to drop the LF and then to 2 to
                    // drop the CR. The line length becomes 2, both flags are set, and the next
                    // line starts with "\r\n".
                    if (--index > 0) {
                        if (line[index - 1] == CARRIAGE_RETURN) {
                            lineHasCarriage = true;
                            index--;
                        }
                    }

                    break;
                }
            }

            lineLength = index;
        }

        /**
         * Counts every read attempt, including one that returns -1. This is why a cap of
         * contentLength + 1 is reached only by the attempt after the last real byte.
         */
        private final void byteRead() {
            bytesRead++;

            if (maxLength > -1 && bytesRead >= maxLength) {
                maxLengthMet = true;
                endOfStream = true;
            }
        }

        /**
         * Ignores up to two leading carried bytes and requires the rest of the line to match the
         * delimiter exactly in length and content. Text that merely contains the boundary inside a
         * longer line therefore never matches. For "\r\n--AaB", actualLength goes 7 to 6 to 5,
         * startIndex is 2, and the line matches "--AaB".
         */
        private final void checkForBoundary() {
            boundaryEncountered = false;

            int actualLength = lineLength;

            if (line[0] == CARRIAGE_RETURN || line[0] == NEWLINE_BYTE) {
                actualLength--;
            }

            if (line[1] == NEWLINE_BYTE) {
                actualLength--;
            }

            int startIndex = lineLength - actualLength;

            if (actualLength == boundaryBytes.length) {
                if (equals(line, startIndex, boundaryBytes.length, boundaryBytes)) {
                    boundaryEncountered = true;
                }
            } else if ((actualLength == (boundaryBytes.length + 2)) && equals(line, startIndex, finalBoundaryBytes.length, finalBoundaryBytes)) {
                boundaryEncountered = true;
                finalBoundaryEncountered = true;
                endOfStream = true;
            }
        }

        /**
         * Returns false when length is not the source's length or when comp holds fewer than
         * length bytes from offset on, so an index past the end is never read.
         */
        private final boolean equals(byte[] comp, int offset, int length, byte[] source) {
            if (length != source.length || comp.length - offset < length) {
                return false;
            }

            for (int i = 0; i < length; i++)if (comp[offset + i] != source[i]) {
                return false;
            }


            return true;
        }
    }
    
    static {
        // Starts one sweep thread when the class is initialized. It runs for the life of the JVM.
        new ReleaseThread().start();
    }


}

// Stand-in for iText 7's PdfException: a failure while building the document.
package errors;

public final class DocumentException extends RuntimeException {
    public Object[] params = new Object[0];

    public DocumentException(String message) {
        super(message);
    }

    public final DocumentException setParams(Object... params) {
        this.params = params;
        return this;
    }
}

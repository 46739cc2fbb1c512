// Stand-in for iText 7's document event handler; none is ever registered here.
package handlers;

public interface DocumentHandler {
}

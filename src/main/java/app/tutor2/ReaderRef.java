/*
 * Content state that points at a book by bookId; equals, hashCode and toString all use bookId
 * alone, so two references to the same book compare equal.
 */
package app.tutor2;

public final class ReaderRef implements ContentState {

  @org.jetbrains.annotations.NotNull
  public final String bookId;

  public ReaderRef(@org.jetbrains.annotations.NotNull String bookId)
  {
    super();
	d2.j_2.e((Object)bookId, "bookId");
    this.bookId = bookId;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if(!(o instanceof ReaderRef)) {
      return false;
    }
	ReaderRef other = (ReaderRef) o;
    String otherBookId = other.bookId;
	if(!d2.j_2.a(this.bookId, (Object)otherBookId)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode()
  {
    // Matches equals: bookId is the only compared field, so its String hash is the whole hash.
    return this.bookId.hashCode();
  }

  public String toString()
  {
	String text = "Reader(bookId="+ this.bookId +")";
	return text;
  }
}

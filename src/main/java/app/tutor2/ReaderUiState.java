/*
 * Immutable snapshot of a reader screen: book id, title, a list of ReaderPageUi pages, the current
 * index and two flags. The static copy derives a new state from an existing one while keeping its
 * bookId and title. equals compares all six fields, and hashCode chains them through HashUtil
 * helpers with multiplier 31.
 */
package app.tutor2;

import util.HashUtil;
import java.util.ArrayList;
import java.util.List;

public final class ReaderUiState {

  @org.jetbrains.annotations.NotNull
  public final String bookId;

  public final String title;

  public final List<ReaderPageUi> pages;

  public final int index;

  public final boolean showPinyin;

  public final boolean analyzing;

  /**
   * Only bookId carries the NotNull annotation; title and pages have none.
   */
  public ReaderUiState(@org.jetbrains.annotations.NotNull String bookId, String title, List pages, int index, boolean showPinyin, boolean analyzing)
  {
    super();
	d2.j_2.e(bookId, "bookId");
    this.bookId = bookId;
    this.title = title;
    this.pages = pages;
    this.index = index;
    this.showPinyin = showPinyin;
    this.analyzing = analyzing;
  }

  // Each set bit of mask keeps the source state's value instead of the given one.
  public static ReaderUiState copy(ReaderUiState state, ArrayList newPages, int newIndex, boolean newShowPinyin, boolean newAnalyzing, int mask)
  {
	List pages;
    // Bits 4, 8, 16 and 32 guard pages, index, showPinyin and analyzing; any other bits are
    // ignored. Example: mask 12 (8+4) keeps the old pages and index and takes the given showPinyin
    // and analyzing.
    if (((mask & 4) != 0)) {
      pages = state.pages;
    } else {
      pages = newPages;
    }
    if (((mask & 8) != 0)) {
      newIndex = state.index;
    }
    if (((mask & 16) != 0)) {
      newShowPinyin = state.showPinyin;
    }
    if (((mask & 32) != 0)) {
      newAnalyzing = state.analyzing;
    }
    // copy offers no way to replace bookId or title; both always come from state.
    String bookId = state.bookId;
    String title = state.title;
	d2.j_2.e(bookId, "bookId");
    return new ReaderUiState(bookId, title, pages, newIndex, newShowPinyin, newAnalyzing);
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if(!(o instanceof ReaderUiState)) {
      return false;
    }
	ReaderUiState other = (ReaderUiState) o;
    String otherBookId = other.bookId;
	if(!d2.j_2.a(this.bookId, (Object)otherBookId)) {
      return false;
    }
    if(!d2.j_2.a(this.title, (Object)other.title)) {
      return false;
    }
    if(!d2.j_2.a(this.pages, (Object)other.pages)) {
      return false;
    }
    if(this.index != other.index) {
      return false;
    }
    if(this.showPinyin != other.showPinyin) {
      return false;
    }
    if(this.analyzing != other.analyzing) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    // Fields are combined in the order bookId, title, pages, index, showPinyin, and then
    // analyzing, which is added last without another multiply; reordering the fields changes the
    // resulting hash values.
    int result = this.bookId.hashCode();
    result = (result * 31);
    result = HashUtil.mixString(result, 31, this.title);
    result = HashUtil.mixList(this.pages, result, 31);
    result = HashUtil.mixInt(this.index, result, 31);
    result = HashUtil.mixBoolean(result, 31, this.showPinyin);
    int analyzingHash = Boolean.hashCode(this.analyzing);
    result += analyzingHash;
    return result;
  }

  public String toString()
  {
	String text = "ReaderUi(bookId="+ this.bookId +", title="+ this.title +", pages="+ this.pages +", index="+ this.index +", showPinyin="+ this.showPinyin +", analyzing="+ this.analyzing;
	String result = text +")";
	return result;
  }
}

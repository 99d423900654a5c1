package com.lanvitor.extensivereadingtutor.storage.room;

// Kinds 0-2 run a single-key DAO operation; any other kind combines the affix with the given string.
public final class StringAffixTransform implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final String affix;

    public StringAffixTransform(String affix, int kind){
        this.kind = kind;
        this.affix = affix;
    }

    @Override
    public final Object invoke(Object argument){
        switch(kind){
            case 1:
                    return RoomReadingDao.transactionDeleteAnchorsForBook(
                            affix,
                            (androidx.sqlite.SQLiteConnection)argument
                    );
            case 0:
                    return RoomReadingDao.queryActiveSession(
                            affix,
                            (androidx.sqlite.SQLiteConnection)argument
                    );
            case 2:
                    return RoomReadingDao.queryPreference(
                            affix,
                            (androidx.sqlite.SQLiteConnection)argument
                    );
         }
        // Kinds other than 0 to 2 need a String argument, or the cast throws ClassCastException.
        String value = (String) argument;
        // With affix "ab": a blank value shorter than the affix, such as " ", gives "ab", and a
        // blank value at least as long is kept. Any other value, such as "xyz", gives "abxyz".
        return (
                kotlin.text.StringsKt.isBlank(value)
                ? (value.length() < this.affix.length()
                    ? affix
                    : value)
                : (this.affix + value)
        );
    }
}

/*
 * Returns one of several fixed objects, chosen by the id given at construction: a palette, a
 * boolean, serializers from the llm DTO classes, or SQLiteDatabase methods found through
 * reflection. Each call to a() computes its result again. For id 10 and the default branch, a
 * failed reflection lookup yields null rather than an exception, while id 8 always throws.
 */
package app.tutor2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.lanvitor.extensivereadingtutor.llm.EvaluationDto;
import com.lanvitor.extensivereadingtutor.llm.PreparedDto;
import com.lanvitor.extensivereadingtutor.llm.ReviewDto;

import java.lang.reflect.Method;

public final class ReflectiveLookup implements c2.a_2 {

    public ReflectiveLookup(int id) {
        this.id = id;
    }

    @Override
    public final Object a() {
        Object result;

        switch (this.id) {
            case 0:
                // ReaderTheme.localColors is created with this id.
                result = ReaderTheme.lightPalette;
                break;
            case 1:
                result = Boolean.TRUE;
                break;
            case 2:
                result = EvaluationDto.secondChildSerializer();
                break;
            case 3:
                result = EvaluationDto.thirdChildSerializer();
                break;
            case 4:
                result = EvaluationDto.firstChildSerializer();
                break;
            case 5:
                result = PreparedDto.firstChildSerializer();
                break;
            case 6:
                result = PreparedDto.secondChildSerializer();
                break;
            case 7:
                result = ReviewDto.childSerializer();
                break;
            case 8:
                // Id 8 never returns: every call throws IllegalStateException with this fixed
                // message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 9:
                I.A_2 lifecycleOwnerLocal = l1.a_2.a;
                result = null;
                break;
            case 10:
                Method threadSessionMethod = null;

                try {
                    // getDeclaredMethod finds only methods that SQLiteDatabase itself declares,
                    // and setAccessible allows a call even if the method is not public; any
                    // Throwable, such as NoSuchMethodException, leaves the result null.
                    Method declared = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declared.setAccessible(true);
                    threadSessionMethod = declared;
                } catch (Throwable ignored) {
                }

                result = threadSessionMethod;
                break;
            default:
                // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the class returned by getThreadSession
                Method beginTransactionMethod = null;

                try {
                    // The session Method comes from getValue() on y1.c_2.f; if that Method or its
                    // return type is null, the lookup is skipped and the result is null.
                    Method threadSession = (Method) ((O1.f) y1.c_2.f).getValue();

                    if (threadSession != null) {
                        Class returnType = threadSession.getReturnType();

                        if (returnType != null) {
                            Class[] parameterTypes = new Class[4];
                            // int.class fills both the first and the third slot; the types must
                            // match the declared signature exactly, or getDeclaredMethod throws
                            // and the result stays null.
                            Class intType = parameterTypes[0] = int.class;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            beginTransactionMethod = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable ignored) {
                }

                result = beginTransactionMethod;
                break;
        }

        return result;
    }

    public final int id;
}

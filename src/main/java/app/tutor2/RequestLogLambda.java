/*
 * Callback with three shared instances chosen by kind; each casts its first argument to I.p_2 and
 * tests the low two bits of a Number. When those bits equal 2 and c.y() returns true, only c.O()
 * is called. Otherwise kinds 0 and 2 each make two F.t_2.b calls, the first using titleColor and
 * the second using subtitleColor, while kind 1 makes no call.
 */
package app.tutor2;

public final class RequestLogLambda
  implements c2.e_2
{

    public static final RequestLogLambda noRequestsLambda;

    public static final RequestLogLambda emptyLambda;

    public static final RequestLogLambda logLambda;

	/**
	 * Selects the branch in invoke: 0 for noRequestsLambda, 1 for emptyLambda, and any other value
	 * takes the default branch used by logLambda.
	 */
	public final int kind;
	
	public RequestLogLambda(int kind){
		this.kind = kind;
	}

	public Object invoke(Object gObject, Object ii)
    {
		I.p_2 c;
		int is;
	  
		switch(kind){
		case 0:
			c = (I.p_2) gObject;
        is = (((Number) ii).intValue() & 3);
        if ((is == 2) && (c.y())) {
          c.O();
        } else {
          E0.k_2 replaceStyle = E0.k_2.h;
		  F.t_2.b(
			"\u0417\u0430\u043f\u0440\u043e\u0441\u043e\u0432 \u0435\u0449\u0451 \u043d\u0435 \u0431\u044b\u043b\u043e.",
			null,
			SenseScope.titleColor(c),
			0L,
			replaceStyle,
			0L,
			null,
			0L,
			0,
			false,
			0,
			0,
			null,
			c,
			196614,
			0,
			131034
		  );
          
		  long cc2 = SenseScope.subtitleColor(c);
          // The second call differs from the first: it passes the value of a.a_2.C(13), an
          // argument built from U.m_2.a where the first call passes null, and its own flag
          // constants 3126 and 131056.
          long cc3 = a.a_2.C(13);
		  F.t_2.b(
			"\u041e\u043d\u0438 \u043f\u043e\u044f\u0432\u044f\u0442\u0441\u044f \u043f\u043e\u0441\u043b\u0435 \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f \u0438\u043b\u0438 \u0437\u0430\u043d\u044f\u0442\u0438\u044f.",
			androidx.compose.foundation.layout.b_2.e(U.m_2.a, 0.0f, 4, 0.0f, 0.0f, 13),
			cc2,
			cc3,
			null,
			0L,
			null,
			0L,
			0,
			false,
			0,
			0,
			null,
			c,
			3126,
			0,
			131056
		  );
        }
        break;
		case 1:
			c = (I.p_2) gObject;
		    is = (((Number) ii).intValue() & 3);
		    if ((is == 2) && (c.y())) {
			          c.O();
			
		        }
			// Kind 1 makes no F.t_2.b call in either case; it only runs the same bit check as the
			// other kinds.
			break;
		default:
			c = (I.p_2) gObject;
			is = (((Number) ii).intValue() & 3);
			
			if ((is == 2) && (c.y())) {
			        c.O();
			          
			      } else {
			          E0.k_2 replaceStyle = E0.k_2.h;
			          F.t_2.b(
			            "\u0416\u0443\u0440\u043d\u0430\u043b \u0437\u0430\u043f\u0440\u043e\u0441\u043e\u0432",
			            null,
			            SenseScope.titleColor(c),
			            0L,
			            replaceStyle,
			            0L,
			            null,
			            0L,
			            0,
			            false,
			            0,
			            0,
			            null,
			            c,
			            196614,
			            0,
			            131034
			          );
			                long cc2 = SenseScope.subtitleColor(c);
			                long cc3 = a.a_2.C(13);
			          F.t_2.b(
			            "\u0412\u0440\u0435\u043c\u044f, \u0442\u043e\u043a\u0435\u043d\u044b, \u0437\u0430\u0433\u043e\u043b\u043e\u0432\u043a\u0438 \u0438 \u0442\u0435\u043b\u043e",
			            androidx.compose.foundation.layout.b_2.e(U.m_2.a, 0.0f, 2, 0.0f, 0.0f, 13),
			            cc2,
			            cc3,
			            null,
			            0L,
			            null,
			            0L,
			            0,
			            false,
			            0,
			            0,
			            null,
			            c,
			            3126,
			            0,
			            131056
			          );
		        }
			break;
		}

        return kotlin.Unit.INSTANCE;
    }

    static {
        // Created once at class load, with kinds 0, 1 and 2; these are the instances that the
        // holder classes wrap in Q.d_2.
        noRequestsLambda = new RequestLogLambda(0);
        emptyLambda = new RequestLogLambda(1);
        logLambda = new RequestLogLambda(2);
    }
}

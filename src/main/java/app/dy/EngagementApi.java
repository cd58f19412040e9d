package app.dy;

import com.galsavik.valnodor.dy.DyEngagement;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspending API. Each call takes a Continuation and may return before the work completes.
 */
public interface EngagementApi {
  Object clearEngagements(Continuation continuation);

  Object deleteEngagement(String id, Continuation continuation);

  Object fetchEngagement(String id, Continuation continuation);

  Object fetchEngagementStatus(String id, String value, Continuation continuation);

  Object saveEngagement(DyEngagement engagement, Continuation continuation);

  Object updateEngagement(String id, String key, String value, Continuation continuation);
}

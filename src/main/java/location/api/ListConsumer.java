/*
 * Calls q0 on the first accept argument, cast to z5.u_2, with the stored list and a
 * VoidResultAdapter over the second argument.
 */
package location.api;

import java.util.List;

final class ListConsumer implements j5.i_2 {

  private final List locations;

  ListConsumer(List locations) {
    this.locations = locations;
  }

  @Override
  public final void accept(Object arg1, Object arg2) {
    List locs = locations;
    z5.u_2 svc = (z5.u_2) arg1;
    j6.h_2 completionSource = (j6.h_2) arg2;

    svc.q0(locs, new VoidResultAdapter(completionSource)
    );
  }
}

// Stand-in for Play Billing's AcknowledgePurchaseParams: a = purchase token.
package app.parcel;

public final class c0_2 {
    public String a;
}

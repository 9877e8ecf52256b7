/*
 * A payment type with no fields or methods; TicketInfo holds a list of these.
 */
package com.openbravo.pos.payment;

public class PaymentInfo {
}

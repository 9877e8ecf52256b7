/*
 * A ticket line type with no fields or methods; TicketInfo holds a list of these.
 */
package com.openbravo.pos.ticket;

public class TicketLineInfo {
}

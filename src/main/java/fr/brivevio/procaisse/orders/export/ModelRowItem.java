/*
 * Holds one export row: a key plus running sums of a BigDecimal total and several Double amounts,
 * one per payment kind and one per tax rate. Callers build up a row by calling the addTo methods
 * repeatedly, or overwrite a sum through its setter, and toString prints every field. Each sum
 * starts at zero, so the first addition needs no prior setup.
 */
package fr.brivevio.procaisse.orders.export;

import java.math.BigDecimal;

public class ModelRowItem {

    private String key;
    /**
     * Kept as BigDecimal so summing stays exact; BigDecimal is immutable, so addToTotal has to
     * store the new object returned by add.
     */
    private BigDecimal total = BigDecimal.ZERO;
    /**
     * These sums are doubles and carry binary rounding: adding 0.1 then 0.2 to 0.00 gives
     * 0.30000000000000004, not 0.3. Setting any of them to null makes the matching addTo method
     * throw NullPointerException when it unboxes the field.
     */
    private Double 
            amount_espece = 0.00,
            amount_cheque = 0.00,
            amount_cb     = 0.00,
            amount_ticket_resto = 0.00,
            amount_avoir = 0.00,
            debit=0.00,
            amount_tax20 = 0.00,
            amount_tax10 = 0.00,
            amount_tax5_5= 0.00;

    public ModelRowItem() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

   

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public Double getAmount_espece() {
        return amount_espece;
    }

    public void setAmount_espece(Double amount_espece) {
        this.amount_espece = amount_espece;
    }

    public Double getAmount_cheque() {
        return amount_cheque;
    }

    public void setAmount_cheque(Double amount_cheque) {
        this.amount_cheque = amount_cheque;
    }

    public Double getAmount_cb() {
        return amount_cb;
    }

    public void setAmount_cb(Double amount_cb) {
        this.amount_cb = amount_cb;
    }

    public Double getAmount_ticket_resto() {
        return amount_ticket_resto;
    }

    public void setAmount_ticket_resto(Double amount_ticket_resto) {
        this.amount_ticket_resto = amount_ticket_resto;
    }

    public Double getAmount_avoir() {
        return amount_avoir;
    }

    public void setAmount_avoir(Double amount_avoir) {
        this.amount_avoir = amount_avoir;
    }

    public Double getAmountDebit() {
        return debit;
    }

    public void setAmountDebit(Double debit) {
        this.debit = debit;
    }

    public Double getAmount_tax20() {
        return amount_tax20;
    }

    public void setAmount_tax20(Double amount_tax20) {
        this.amount_tax20 = amount_tax20;
    }

    public Double getAmount_tax10() {
        return amount_tax10;
    }

    public void setAmount_tax10(Double amount_tax10) {
        this.amount_tax10 = amount_tax10;
    }

    public Double getAmount_tax5_5() {
        return amount_tax5_5;
    }

    public void setAmount_tax5_5(Double amount_tax5_5) {
        this.amount_tax5_5 = amount_tax5_5;
    }

    
      
    /**
     * A null value makes BigDecimal.add throw NullPointerException, and total is left unchanged.
     */
    public void addToTotal(BigDecimal value) {
        total = total.add(value);
    }

    /**
     * value is unboxed for the addition, so a null argument throws NullPointerException; the same
     * holds for every addTo method below except addToCb.
     */
    public void addToCheque(Double value) {
        this.amount_cheque = this.amount_cheque+value;
    } 
    
    public void addToEspece(Double value) {
        // Prints the sum before and after the addition to standard output on each call.
        System.out.println("this.amount_espece ="+amount_espece);
        this.amount_espece = this.amount_espece+value;
         System.out.println("after this.amount_espece ="+amount_espece);
    } 
    
    public void addToCb(Double value) {
        // Unlike the other Double adders, a null value is ignored here and the sum stays as it
        // was.
        if(value != null){
            this.amount_cb = this.amount_cb+value;
        }
        
    } 
    
    public void addToTicketResto(Double value) {
         this.amount_ticket_resto = this.amount_ticket_resto+value;
    } 
    
    public void addToAvoir(Double value) {
         this.amount_avoir = this.amount_avoir+value;
    }
    
    public void addToDebit(Double value) {
         this.debit = this.debit+value;
    }
    
    public void addToTax20(Double value) {
         this.amount_tax20 = this.amount_tax20+value;
    } 
    
    
    public void addToTax10(Double value) {
         this.amount_tax10 = this.amount_tax10+value;
    } 
    
    public void addToTax5_5(Double value) {
         this.amount_tax5_5 = this.amount_tax5_5+value;
    } 

    @Override
    public String toString() {
        // The total prints through BigDecimal.toString and each Double through Double.toString, so
        // an untouched amount appears as 0.0.
        return "ModelRowItem{" + "key=" + key +  ", total=" + total + ", amount_espece=" + amount_espece + ", amount_cheque=" + amount_cheque + ", amount_cb=" + amount_cb + ", amount_ticket_resto=" + amount_ticket_resto + ", amount_avoir=" + amount_avoir + ", debit=" + debit + ", amount_tax20=" + amount_tax20 + ", amount_tax10=" + amount_tax10 + ", amount_tax5_5=" + amount_tax5_5 + '}';
    }
    
    
    
}

/*
 * Demo run that records three transactions through TransactionMoneyService as a fixed
 * administrator user, prints the matching history rows, runs RestoreSystemTicket once and prints a
 * hand-filled export row.
 */
package fr.brivevio.procaisse;

import com.openbravo.controlFX.TransactionMoneyView;
import com.openbravo.pos.forms.AppUser;

import fr.brivevio.procaisse.orders.export.ModelRowItem;
import fr.brivevio.procaisse.services.TransactionMoneyService;
import fr.brivevio.procaisse.system.RestoreSystemTicket;

import java.math.BigDecimal;
import java.util.Date;

public class Example {

    public static void main(String[] args) {
        // One second back so the window still covers the transactions saved just after.
        Date start = new Date(System.currentTimeMillis() - 1000);
        // The nested lambdas fit AppView, whose getAppUserView returns an AppUserView whose
        // getUser returns this user.
        TransactionMoneyService service = TransactionMoneyService.getInstance(() -> () -> new AppUser("0", "Administrator"));
        service.saveReplenishGloryTransaction(200.0, "Fond de caisse");
        service.saveVenteGloryTransaction(12.5, "Ticket 1");
        service.saveRebootGloryTransaction("Redémarrage du Glory");
        for (TransactionMoneyView view : service.getOListTransactionGloryBetween(start, new Date())) {
            System.out.println(view.getLibelle() + " | " + view.getAmount() + " | " + view.getDate() + " " + view.getHour() + " | " + view.getDescription() + " | " + view.getUser());
        }

        new RestoreSystemTicket().begin();

        ModelRowItem row = new ModelRowItem();
        row.setKey("05/03/2024");
        row.addToTotal(new BigDecimal("12.50"));
        row.addToEspece(12.5);
        row.addToTax20(2.08);
        System.out.println(row);
    }
}

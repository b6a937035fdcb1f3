/*
 * Successful worker result that wraps its OutputData and has value equality on that data. equals
 * accepts only objects whose class is exactly SuccessResult and then compares outputData. hashCode
 * adds outputData's hash to 31 times the class name's hash, so equal data gives equal hashes. Both
 * methods call into outputData, so it must be non-null; toString prints it inside "Success
 * {mOutputData=...}".
 */
package app.render;

public final class SuccessResult extends WorkerResult {
   public final OutputData outputData;

   public SuccessResult(OutputData outputData) {
      this.outputData = outputData;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            Class ownClass = SuccessResult.class;
            if (ownClass == otherClass) {
               other = (SuccessResult)other;
               if (!this.outputData.equals(((SuccessResult)other).outputData)) {
                  result = false;
               }

               return result;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.outputData.hashCode() + SuccessResult.class.getName().hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Success {mOutputData=");
      builder.append(this.outputData);
      builder.append('}');
      return builder.toString();
   }
}

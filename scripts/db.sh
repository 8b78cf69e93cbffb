#!/usr/bin/env bash
# Starts (or stops) a private MariaDB for XCServer: its own data folder, loopback only.
#   bash scripts/db.sh start   installs mariadb-server if missing, starts it, loads schema and seed once
#   bash scripts/db.sh reset   the same, and drops and reloads the database (XC_DB_NAME, default xcserver)
#   bash scripts/db.sh stop
# Port, database, user and password match src/main/resources/database.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${XC_DB_PORT:-3307}
DATA=${XC_DB_DIR:-$PWD/.mariadb}
DB=${XC_DB_NAME:-xcserver}
SOCK=$DATA/mariadb.sock
PID=$DATA/mariadb.pid
SQL="mariadb --no-defaults -uroot --socket=$SOCK"
# the server runs as the caller (root on CI): user mysql can't reach a checkout in a private home folder
RUNAS=$(id -un)

case "${1:-start}" in
stop)
  [ -f "$PID" ] && kill "$(cat "$PID")" 2>/dev/null || true
  exit 0 ;;
start|reset)
  if ! command -v mariadbd >/dev/null && [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
  fi
  fresh=0
  if [ -S "$SOCK" ] && $SQL -e 'select 1' >/dev/null 2>&1; then running=1; else running=0; fi
  if [ $running = 0 ]; then
  if [ ! -d "$DATA/mysql" ]; then
    mkdir -p "$DATA"; chown -R "$RUNAS" "$DATA" 2>/dev/null || true
    mariadb-install-db --no-defaults --user="$RUNAS" --datadir="$DATA" --auth-root-authentication-method=normal >/dev/null
    fresh=1
  fi
  chown -R "$RUNAS" "$DATA" 2>/dev/null || true
  /usr/sbin/mariadbd --no-defaults --user="$RUNAS" --datadir="$DATA" --socket="$SOCK" --port="$PORT" \
    --bind-address=127.0.0.1 --pid-file="$PID" --log-error="$DATA/error.log" --sql-mode="" >/dev/null 2>&1 &
  for i in $(seq 60); do $SQL -e 'select 1' >/dev/null 2>&1 && break; sleep 0.5; done
  fi
  if [ $fresh = 1 ]; then
    $SQL -e "CREATE USER 'xcserver'@'localhost' IDENTIFIED BY 'xcserver'; CREATE USER 'xcserver'@'127.0.0.1' IDENTIFIED BY 'xcserver'; GRANT ALL ON *.* TO 'xcserver'@'localhost'; GRANT ALL ON *.* TO 'xcserver'@'127.0.0.1';"
  fi
  if [ $fresh = 1 ] || [ "${1:-}" = reset ]; then
    $SQL -e "DROP DATABASE IF EXISTS $DB; CREATE DATABASE $DB CHARACTER SET utf8mb4;"
    for f in src/main/resources/sql/schema.sql src/main/resources/sql/seed.sql; do
      if [ -f "$f" ]; then $SQL "$DB" < "$f"; fi
    done
  fi ;;
esac
